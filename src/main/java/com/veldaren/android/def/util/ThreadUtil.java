/*
 * Owns the app's three thread pools behind static methods. An unbounded pool runs long-lived work,
 * a single thread sends messages in order, and a scheduled pool runs delayed and periodic tasks.
 * initialize must run before execute, send or schedule, because those dereference the static
 * fields without checks. shutdown interrupts everything, and a later initialize builds fresh
 * pools.
 */
package com.veldaren.android.def.util;

import com.veldaren.android.def.ServerConfig;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * execute runs on an unbounded pool, because every connection keeps two endless loops on it.
 * Timed tasks run on a pool of ServerConfig.SCHEDULED_POOL_SIZE threads (at least one).
 */
public final class ThreadUtil {

	/**
	 * Null until initialize runs; replaced by a new pool after each shutdown and initialize cycle.
	 */
	private static ExecutorService executor;
	private static ScheduledExecutorService scheduler;
	/** One thread, so messages leave in the order the app sends them. */
	private static ExecutorService sender;

	/**
	 * No instances; all state is static.
	 */
	private ThreadUtil() {
	}

	/**
	 * Creates the pools, again after shutdown.
	 */
	public static synchronized void initialize() {
		// executor and sender are always created together, so sender is non-null whenever executor
		// is, which shutdown relies on.
		if (executor == null || executor.isShutdown()) {
			// A cached pool grows without bound, so the two endless loops per connection never
			// wait for a free thread.
			executor = Executors.newCachedThreadPool();
			sender = Executors.newSingleThreadExecutor();
		}
		if (scheduler == null || scheduler.isShutdown()) {
			// Math.max keeps the pool at least one thread. Example: a configured size of 0 gives
			// 1, and 3 gives 3.
			scheduler = Executors.newScheduledThreadPool(Math.max(1, ServerConfig.SCHEDULED_POOL_SIZE));
		}
	}

	/**
	 * Interrupts the running tasks; the loops end on Thread.interrupted().
	 */
	public static synchronized void shutdown() {
		if (executor != null) {
			// shutdownNow interrupts running tasks and discards queued ones, so messages still
			// waiting on sender are never sent.
			executor.shutdownNow();
			sender.shutdownNow();
		}
		// Checked on its own, because the scheduler is created by a separate test in initialize.
		if (scheduler != null) {
			scheduler.shutdownNow();
		}
	}

	public static void execute(Runnable task) {
		// After shutdown and before the next initialize, the pool rejects new tasks with
		// RejectedExecutionException.
		executor.execute(task);
	}

	public static void send(Runnable task) {
		// Tasks run one at a time in submission order, so a send never overtakes an earlier one.
		sender.execute(task);
	}

	/**
	 * The returned future can cancel the task before it runs.
	 */
	public static ScheduledFuture<?> schedule(Runnable task, long delay, TimeUnit unit) {
		return scheduler.schedule(task, delay, unit);
	}

	/**
	 * Runs repeat every period from the initial delay; if one run throws, later runs are
	 * suppressed, per ScheduledExecutorService.
	 */
	public static ScheduledFuture<?> scheduleAtFixedRate(Runnable task, long initialDelay, long period, TimeUnit unit) {
		return scheduler.scheduleAtFixedRate(task, initialDelay, period, unit);
	}
}
