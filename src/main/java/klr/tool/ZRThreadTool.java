/*
 * Hands each task to one shared cached pool, which reuses idle threads and adds new ones when all
 * are busy.
 */
package klr.tool;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

/**
 * Runs work off the main thread.
 */
public class ZRThreadTool {

	static ExecutorService executor = Executors.newCachedThreadPool(new ThreadFactory() {
		@Override
		public Thread newThread(Runnable runnable) {
			Thread thread = new Thread(runnable);
			// Daemon threads do not keep the JVM running on their own.
			thread.setDaemon(true);
			return thread;
		}
	});

	public static void execute(Runnable runnable) {
		executor.execute(runnable);
	}
}
