/*
 * Carries a Throwable from the selector thread and passes it to the owning channel listener's
 * exceptionCaught() when run.
 */
package com.veldaren.android.channel;

class ErrorNotifier implements Runnable{

	final SelectorChannel owner;
	final Throwable error;
	
	ErrorNotifier(SelectorChannel owner,Throwable error){
		this.owner = owner;
		this.error = error;
	}
	
	public void run(){
		owner.listener.exceptionCaught(error);
	}

}
