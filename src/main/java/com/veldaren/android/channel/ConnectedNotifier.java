/*
 * Calls the owning channel listener's connected() when run, as a task SelectorChannel hands to
 * ThreadUtil.
 */
package com.veldaren.android.channel;

class ConnectedNotifier implements Runnable{
	
	final SelectorChannel owner;
	
	ConnectedNotifier(SelectorChannel owner){
		this.owner = owner;
	}
	
	public void run(){
		owner.listener.connected();
	}

}
