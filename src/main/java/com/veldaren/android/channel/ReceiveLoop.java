/*
 * Consumer thread that takes messages the owner queued under its lock, waiting on notEmpty while
 * the queue is empty.
 */
package com.veldaren.android.channel;

class ReceiveLoop implements Runnable{

	final SelectorChannel owner;
	
	ReceiveLoop(SelectorChannel owner){
		this.owner = owner;
	}
	
	public void run(){
		
		while(owner.running && !Thread.interrupted()){
			byte[] message = null;
			try{
				owner.lock.lock();
				message = (byte[]) owner.receivedQueue.poll();
				if(message == null && owner.running){
					try{
						owner.notEmpty.await();
					}catch(InterruptedException e){}
				}
			}finally{
				owner.lock.unlock();
			}

			// Delivered after unlocking, so a slow listener never holds up enqueueReceived.
			if(message != null)
				owner.listener.messageReceived(message);
		}
	}

}
