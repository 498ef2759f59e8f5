/*
 * Sends and receives length-prefixed messages over one non-blocking socket driven by a selector
 * loop. connect() registers for OP_CONNECT and starts run() through ThreadUtil. Once connected,
 * the ReceiveLoop is started and the key switches between OP_READ and OP_WRITE. handleWrite frames
 * each payload that send() queued as a 4-byte length followed by the bytes. handleRead reassembles
 * frames in readBuffer and puts each payload in receivedQueue for ReceiveLoop to deliver. stop()
 * clears running and wakes the selector, so run() can signal the receiver and close everything.
 */
package com.veldaren.android.channel;

import android.util.Log;

import com.veldaren.android.def.util.ThreadUtil;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.nio.ByteBuffer;
import java.nio.channels.SelectionKey;
import java.nio.channels.Selector;
import java.nio.channels.SocketChannel;
import java.nio.channels.spi.SelectorProvider;
import java.util.ArrayList;
import java.util.Collections;
import java.util.LinkedList;
import java.util.List;
import java.util.Queue;
import java.util.Set;
import java.util.concurrent.locks.Condition;
import java.util.concurrent.locks.Lock;
import java.util.concurrent.locks.ReentrantLock;

/**
 * 基于SocketChannel的异步通信
 *
 */
public class SelectorChannel implements Runnable{
	
	/**
	 * Shared stop flag checked by run(), ReceiveLoop and send(); it is cleared by stop() or at end
	 * of stream.
	 */
	transient boolean running;
	private SocketChannel channel;
    /**
     * Also serves as the monitor that makes send()'s interest change and add atomic against
     * readMode().
     */
    private List sendQueue = Collections.synchronizedList(new ArrayList());
    /**
     * Guarded by lock; each offer signals notEmpty for ReceiveLoop.
     */
    Queue receivedQueue = new LinkedList();
    Lock lock = new ReentrantLock();
    Condition notEmpty = lock.newCondition();
    private ReceiveLoop receiver = new ReceiveLoop(this);
    /**
     * Kept in write mode between reads, holding any partial frame from index 0; it grows to fit a
     * frame's header plus payload and is reset to 1024 bytes when no more than a partial header
     * remains.
     */
    private ByteBuffer readBuffer = ByteBuffer.allocate(1024);
    private Selector selector;
    ChannelListener listener;
    
    
    
    public SelectorChannel(ChannelListener listener) throws IOException{
    	this.listener = listener;
    	this.selector = SelectorProvider.provider().openSelector();
    }
    
    private void reportError(Throwable e){
    	ErrorNotifier notifier = new ErrorNotifier(this,e);
    	ThreadUtil.execute(notifier);
    }
    
	private void handleConnect(SelectionKey key) throws IOException{
		ThreadUtil.execute(receiver);
		SocketChannel sc = (SocketChannel) key.channel();
		if(sc.finishConnect()){
			readMode(key);
			notifyConnected();
		}
	}
	
	private void handleWrite(SelectionKey key)throws IOException{
		SocketChannel sc = (SocketChannel) key.channel();
		while(sendQueue.size()>0){
			byte[] data = (byte[]) sendQueue.remove(0);
			// Frame layout is a 4-byte length (big-endian, the ByteBuffer default) then the
			// payload, so a 10-byte array becomes 14 bytes.
			ByteBuffer buffer = ByteBuffer.allocate(data.length + 4);
			buffer.putInt(data.length);
			buffer.put(data);
			buffer.flip();
			// A non-blocking write may take only part of the buffer, so this repeats until the
			// whole frame is written.
			while(buffer.hasRemaining()){
				sc.write(buffer);
			}
		}
		
		readMode(key);
	}
	
	// Back to reading, unless a send() queued data meanwhile: its OP_WRITE must stay.
	private void readMode(SelectionKey key){
		synchronized(sendQueue){
			key.interestOps(sendQueue.isEmpty() ? SelectionKey.OP_READ : SelectionKey.OP_WRITE);
		}
	}
	
	private void enqueueReceived(byte[] message){
		try{
			lock.lock();
			receivedQueue.offer(message);
			notEmpty.signal();
		}finally{
			lock.unlock();
		}
	}
	
	private void notifyConnected(){
		ThreadUtil.execute(new ConnectedNotifier(this));
	}
	
	/**
	 * Capping the length at Integer.MAX_VALUE - 4 keeps messagelen + 4 from overflowing; a
	 * negative header throws, and run() reports the exception.
	 */
	private static int checkMessageLength(int messagelen){
		if(messagelen < 0 || messagelen > Integer.MAX_VALUE - 4)
			throw new IllegalStateException("Invalid message length: " + messagelen);
		return messagelen;
	}
	
	private void handleRead(SelectionKey key) throws IOException{
		
		final SocketChannel sc = (SocketChannel) key.channel();
		//1.读取数据到readBuffer
		int readlen = sc.read(readBuffer);
		if(readlen < 0){
			// End of stream: clearing running ends the selector loop after run() reports this
			// exception.
			running = false;
			throw new IOException("Connection closed by server");
		}
		
		//2.如果没有读到数据
		if(readlen == 0){
			readMode(key);
			return;
		}
		//3.临时记录接收到的数据(消息)，临时结束位置返回
		int limit = readBuffer.position();
		
		//4.没有收到完整的长度头
		if(limit < 4){
			readMode(key);
			return;
		}
		
		//5.消息尚未接收完整时，必要时扩大缓冲区
		int messagelen = checkMessageLength(readBuffer.getInt(0));
		// Example: the 1024-byte buffer is full and the header says 2000; since 2000 > 1020, the
		// 1024 bytes move into a new 2004-byte buffer, which later reads fill.
		if(messagelen > (limit - 4)){
			if(readBuffer.capacity() < (messagelen + 4)){
				byte[] tempbt = new byte[limit];
				readBuffer.flip();
				readBuffer.get(tempbt);
				int total = messagelen + 4;
				readBuffer = ByteBuffer.allocate(total);
				readBuffer.put(tempbt);
			}
			readMode(key);
			return;
		}
		
		readBuffer.flip();
		
		//6.快速跳中已获取长度信息，
		readBuffer.getInt();
		
		byte[] messagebt = new byte[messagelen];
		readBuffer.get(messagebt);
		enqueueReceived(messagebt);
		compactReadBuffer();
		readMode(key);
	}
	
	
	/**
	 * Called with readBuffer flipped after one frame was taken; it extracts further complete
	 * frames recursively and leaves readBuffer in write mode holding only an incomplete remainder.
	 */
	private void compactReadBuffer(){
		//求当前还未读取的数据长度
		int start = readBuffer.position();
		int limit = readBuffer.limit();
		int datalen = limit - start;
		
		if(datalen<=0){
			if(readBuffer.capacity()==1024)
				readBuffer.clear();
			else
				readBuffer = ByteBuffer.allocate(1024);
			return;
		}
		
		if(datalen < 4){
			byte[] datatmp = new byte[datalen];
			readBuffer.get(datatmp);
			
			if(readBuffer.capacity()==1024)
				readBuffer.clear();
			else
				readBuffer = ByteBuffer.allocate(1024);
			
			readBuffer.put(datatmp);
			return;
		}	

		// Absolute read: the position stays at start, so the copy below includes the header.
		int messagelen = checkMessageLength(readBuffer.getInt(start));
			
		if(messagelen > datalen - 4){
			byte[] datatmp = new byte[datalen];
			readBuffer.get(datatmp);
			
			messagelen += 4;		
			// A leftover header of 3000 gives a 3004-byte buffer; a header of 100 keeps 1024.
			int bfsize = messagelen <= 1024 ? 1024 : messagelen;
			readBuffer = ByteBuffer.allocate(bfsize);
			readBuffer.put(datatmp);
			return;
		}
		
		byte[] messagebt = new byte[messagelen];
		readBuffer.getInt();	
		readBuffer.get(messagebt);
		enqueueReceived(messagebt);
		compactReadBuffer();
	}
	
	public void stop(){
		running = false;
		selector.wakeup();
	}
	
	public void connect(String host,int port) throws IOException{
		channel = SocketChannel.open();
		channel.socket().setReuseAddress(true);
		channel.configureBlocking(false);
		channel.connect(new InetSocketAddress(host,port));
		channel.register(selector,SelectionKey.OP_CONNECT);
		running = true;
		ThreadUtil.execute(this);
	}
	
	public void send(byte[] data){
		if(running){
			SelectionKey key = channel.keyFor(selector);
			synchronized(sendQueue){
				// Until the connection completes the key must keep OP_CONNECT; handleConnect's
				// readMode then picks OP_WRITE for the queued data.
				if(channel.isConnected())
					key.interestOps(SelectionKey.OP_WRITE);
				sendQueue.add(data);
			}
			selector.wakeup();
		}
	}
	
	public boolean isStopped(){
		return !running;
	}
	
	public void run(){
		while(running && !Thread.interrupted()){
			try{
				
				int readyChannels = selector.select();
				if(!running)
					break;
				if(readyChannels > 0){
					Set selectedKeys = selector.selectedKeys();
					
					// Iterates a copy so that each handled key can be removed from the selected
					// set, which the selector does not clear by itself.
					SelectionKey[] keyArray = (SelectionKey[]) selectedKeys.toArray(new SelectionKey[0]);
					for(SelectionKey key:keyArray){
						selectedKeys.remove(key);
						if (key.isConnectable()) {
		                    this.handleConnect(key);
		                } else if (key.isReadable()) {
		                    this.handleRead(key); 
		                } else if (key.isWritable()) {
		                	 this.handleWrite(key);
		                }
					}
				}
			}catch(Exception e){
				// The error is reported and the loop continues for as long as running stays true.
				reportError(e);
			}
		}
		
		// wake the receive loop, so that it sees running is false and ends
		try{
			lock.lock();
			notEmpty.signalAll();
		}finally{
			lock.unlock();
		}
		
		try{
			
			Set keys = selector.keys();
			for(Object obj:keys){
				SelectionKey key = (SelectionKey) obj;
				key.channel().close();
				key.cancel();
			}
			selector.close();
		}catch (Exception e) {
			Log.w("BasicChannel", e);
		}
	}

}
