/*
 * Keeps the current OrderRequest for each positive request reference number in a Hashtable and
 * tells registered listeners about every change. setOrderRequest and setAll insert a request, or
 * replace the stored one only when its updateSequenceNum is strictly higher, and fire ADDED or
 * CHANGED. remove fires REMOVED, and removeAll fires REMOVED_ALL before clearing. Listeners are
 * called synchronously on the caller's thread, from a copy of the listener list taken at each
 * event, and lookups go through the inner Key class.
 */
package com.belnenia.mtss.terminal.states.beans;

import com.belnenia.mtss.terminal.log.TerminalLog;
import com.belnenia.mtss.terminal.states.beans.event.OrderRequestStoreEvent;
import com.belnenia.mtss.terminal.states.beans.event.OrderRequestStoreListener;
import com.belnenia.mtss.terminal.util.CollectionXML;

import java.util.Collection;
import java.util.Hashtable;
import java.util.Iterator;
import java.util.Map;
import java.util.TreeSet;
import java.util.Vector;

public class OrderRequestStore{
    // (requestReferenceNum) --> (OrderRequest)
    private Map orderRequests = new Hashtable();
    private Collection/*OrderRequestStoreListener*/ listeners = new Vector();

    public void addOrderRequestStoreListener( OrderRequestStoreListener l ){
        listeners.add(l);
    }

    public void removeOrderRequestStoreListener( OrderRequestStoreListener l ){
       listeners.remove(l);
    }

    private void fireOrderRequestStoreEvent( OrderRequestStoreEvent e ){
        int type = e.getType();
        // Dispatch walks a copy of the list. A listener that adds or removes listeners inside its
        // callback therefore affects only later events and does not break the current loop with a
        // ConcurrentModificationException.
        Collection targets = new Vector();
        targets.addAll(this.listeners);

        Iterator it;
        switch(type){
           case OrderRequestStoreEvent.ADDED:
                it = targets.iterator();
                while( it.hasNext() ){
                    ((OrderRequestStoreListener)it.next()).orderRequestAdded(e);
                }
                break;
           case OrderRequestStoreEvent.REMOVED:
                it = targets.iterator();
                while( it.hasNext() ){
                    ((OrderRequestStoreListener)it.next()).orderRequestRemoved(e);
                }
                break;
           case OrderRequestStoreEvent.CHANGED:
                it = targets.iterator();
                while( it.hasNext() ){
                    ((OrderRequestStoreListener)it.next()).orderRequestChanged(e);
                }
                break;
           case OrderRequestStoreEvent.REMOVED_ALL:
               it = targets.iterator();
               while( it.hasNext() ){
                   ((OrderRequestStoreListener)it.next()).orderRequestRemovedAll(e);
               }
               break;
           default:
                throw new IllegalArgumentException("unknown order request store event type: "+type);
        }
    }

    // add or update an order request; older update sequence numbers are discarded
    public void setOrderRequest( OrderRequest orderRequest ){
        TerminalLog.info("OrderRequestStore: setting order requests: "+orderRequest);

        // Key throws IllegalArgumentException for a reference number at or below 0, so such a
        // request is rejected before anything is stored or fired.
        Key k = new Key(orderRequest.getRequestReferenceNum());
        OrderRequest current  = find(k);

        boolean shouldSave = false;
        // Strictly greater wins: with a stored sequence of 5, an incoming 6 replaces it, while an
        // incoming 5 or 4 is discarded.
        if( current == null || current.getUpdateSequenceNum() < orderRequest.getUpdateSequenceNum()) {
            shouldSave = true;
        }

        if(shouldSave){
            // The map is updated before listeners run, so a listener that calls find sees the new
            // request.
            this.orderRequests.put(k,orderRequest);
            if( current != null ){
                OrderRequestStoreEvent e = new OrderRequestStoreEvent(OrderRequestStoreEvent.CHANGED, orderRequest, current, this);
                fireOrderRequestStoreEvent(e);
            }else{
                OrderRequestStoreEvent e = new OrderRequestStoreEvent(OrderRequestStoreEvent.ADDED, orderRequest, orderRequest, this);
                fireOrderRequestStoreEvent(e);
            }
        }else{
            TerminalLog.info("OrderRequestStore: discarded saving order request");
        }
    }

    public void setAll(Collection orderRequests){
        Iterator it = orderRequests.iterator();
        while(it.hasNext()){
            setOrderRequest((OrderRequest)it.next());
        }
    }

    public Collection/*OrderRequest*/ findByOrderId(String orderId){
        // The TreeSet sorts matches ascending by requestReferenceNum through
        // OrderRequest.compareTo. An unknown or null orderId yields an empty set.
        Collection result = new TreeSet();
        Iterator it = orderRequests.values().iterator();
        while(it.hasNext()){
            OrderRequest r = (OrderRequest)it.next();
            if( r.getOrderId() != null &&  r.getOrderId().equals(orderId) ){
                result.add(r);
            }
        }
        return result;
    }


    // lookup order request
    public OrderRequest find(long requestReferenceNum){
        // A number at or below 0 makes Key throw. That exception is logged and turned into null,
        // the same result as a missing entry, whereas remove(long) lets it propagate.
        try{
            return find( new Key(requestReferenceNum));
        }catch(Exception e){
            TerminalLog.info("find error", e);
            return null;
        }
    }

    // lookup order request
    public OrderRequest find(Key k){
        return (OrderRequest)orderRequests.get(k);
    }

    public Map/*requestReferenceNum->OrderRequest*/ getAll(){
        // Hashtable.clone copies the map but not its entries. Adding to or removing from the
        // result leaves the store alone, while the OrderRequest objects stay shared. The keys are
        // Key instances.
        return (Map)((Hashtable)orderRequests).clone();
    }

    public OrderRequest remove(long requestReferenceNum){
        return remove( new Key(requestReferenceNum) );
    }

    // remove order request
    public OrderRequest remove(Key k){
        OrderRequest old = (OrderRequest)this.orderRequests.remove(k);
        if (old != null) {
            OrderRequestStoreEvent e = new OrderRequestStoreEvent(OrderRequestStoreEvent.REMOVED, old, old, this);
            fireOrderRequestStoreEvent(e);
        }
        return old;
    }

    public void removeAll(){
        // REMOVED_ALL fires before the map is cleared, so listeners can still read every request
        // during the callback. The event itself carries no request.
        OrderRequestStoreEvent e = new OrderRequestStoreEvent(OrderRequestStoreEvent.REMOVED_ALL, null, null, this);
        fireOrderRequestStoreEvent(e);
        this.orderRequests.clear();
    }

    /**
     * This is a non-static inner class, so constructing one needs an OrderRequestStore instance.
     * Equality and hash use only the number, matching OrderRequest's own rules.
     */
    public class Key{
        public long requestReferenceNum;

        public Key( long requestReferenceNum ){
            if( requestReferenceNum <= 0 ){throw new IllegalArgumentException("request reference number <=0");}
            this.requestReferenceNum = requestReferenceNum;
        }

        public int hashCode(){
            return (new Long(this.requestReferenceNum)).hashCode();
        }

        public boolean equals(Object obj){
            if( obj == null ){
                return false;
            }
            if(obj instanceof Key ){
                Key other = (Key)obj;
                return this.requestReferenceNum == other.requestReferenceNum;
            }else{
                return false;
            }
        }

    }

    public String toString(){
         return CollectionXML.toXML(getAll().values());
    }

}
