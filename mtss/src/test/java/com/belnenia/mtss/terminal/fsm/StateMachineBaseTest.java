/*
 * Checks two behaviours of state machines: an input fed back while the start state is still being
 * entered, before start returns, is matched to the session being started and ends it; and a
 * LoopingMachine reruns its nested machine until its condition holds. One-element arrays let the
 * anonymous classes hand results back to the test body.
 */
package com.belnenia.mtss.terminal.fsm;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

public class StateMachineBaseTest {

	@Test
	public void anAnswerThatComesAtOnceFindsItsSession() {
		final StateMachineBase[] machine = new StateMachineBase[1];
		final StateSession[] matched = new StateSession[1];
		StateBase waiting = new StateBase();
		waiting.appendTerminate(new AbstractCondition() {
			protected boolean matchCondition(StateInput input, StateSession session) {
				return "answer".equals(input.getAttribute("msg"));
			}
		});
		waiting.addStateListener(new StateAdapter() {
			public void stateEntered(StateEvent e) {
				// the answer arrives while the start state is still sending its request
				StateInput answer = new StateInput();
				answer.setAttribute("msg", "answer");
				// machine[0] is assigned before start is called, so the listener finds the machine
				// when the state is entered.
				matched[0] = machine[0].input(answer);
			}
		});
		machine[0] = new StateMachineBase("request", waiting) {
		};

		StateSession session = machine[0].start();
		assertSame(session, matched[0]);
		assertTrue(session.isTerminated());
		// The finished session is gone from the machine's session list.
		assertTrue(machine[0].getSessions().isEmpty());
	}

	@Test
	public void aLoopingMachineRunsItsNestedMachineUntilItsConditionHolds() {
		final int[] rounds = new int[1];
		StateBase step = new StateBase();
		step.addStateListener(new StateAdapter() {
			public void stateEntered(StateEvent e) {
				rounds[0]++;
			}
		});
		StateMachineBase nested = new StateMachineBase("step", step) {
		};
		// The condition turns true after the third entry of step, so the nested machine runs
		// exactly three times.
		LoopingMachine loop = new LoopingMachine("loop", new StateBase(), nested, new StateBase(),
				new AbstractCondition() {
					protected boolean matchCondition(StateInput input, StateSession session) {
						return rounds[0] == 3;
					}
				});

		assertTrue(loop.start().isTerminated());
		assertEquals(3, rounds[0]);
	}
}
