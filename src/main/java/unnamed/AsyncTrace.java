package unnamed;

import java.io.Closeable;

/**
 * Async stacktrace builder. It helps to keep stacktrace for general async routines.
 *
 * A settled trace is kept per thread; stack traces built later on the same thread
 * get the settled trace appended after the frames they share with it.
 *
 * Settles may be nested; each settle has to be closed.
 */
public class AsyncTrace implements Closeable {

	private static final TagLogger LOG = LoggerFactory.getLogger(AsyncTrace.class);

	/**
	 * One settled trace per thread. Only settle sets it, and capture and merge read it.
	 */
	private static final ThreadLocal<AsyncTrace> current = new ThreadLocal<>();

	private String stackTop;
	private String asyncTrace;

	/**
	 * Per-instance ThreadLocal that counts nested settles on the current thread.
	 */
	private ThreadLocal<Integer> depth = new ThreadLocal<>();

	public static void install() {
		HookRegistry.installHooks();
	}

	/**
	 * Captures the caller's stack in a new instance; under a settle the stack includes the settled
	 * trace.
	 */
	public static AsyncTrace capture(int offsetFromCaller) {

		// Each offset adds 1 for the frame this class inserts, so the caller's offset still points
		// past its own frame.
		String stack = captureStackTrace(offsetFromCaller+1);

		// A fresh instance each time, so no two hooks share a trace. It is not made current.
		AsyncTrace settle = new AsyncTrace();

		settle.stackTop = stack;
		settle.asyncTrace = buildTrace(offsetFromCaller+1, new DataException());

		return settle;
	}

	public static String getAsyncStackTrace(Throwable ex) {

		AsyncTrace current = AsyncTrace.current.get();
		String asyncStack;

		// With no settle, this is the plain trace. Otherwise it is the exception line, its own
		// frames, then the merged async part.
		if (current == null) {
			asyncStack = Throwables.getStackTraceString(ex);
		} else {
			String trace = AsyncTrace.buildTrace(0, ex);
			asyncStack = ex + "\n" + trace + "-- Async Stacktrace:\n" + mergeStacks(trace, current);
		}

		return asyncStack;
	}

	/**
	 * Capture current stack top and return its value.
	 */
	public static String captureStackTrace(int offsetFromCaller) {

		String stackTrace = buildTrace(offsetFromCaller+1, new DataException());

		return mergeWithAsync(stackTrace);
	}

	public AsyncTrace settle(int offsetFromCaller) {

		AsyncTrace settle = current.get();

		// The first settle on a thread takes this instance's stackTop. Nested settles keep the one
		// already current.
		String prevStackTop = settle == null
				? this.stackTop // use default settle prop...
				: settle.stackTop;

		if (settle == null) {
			settle = new AsyncTrace();
			current.set(settle);
		}

		String trace = buildTrace(offsetFromCaller+1, new DataException());

		settle.stackTop = prevStackTop;
		settle.asyncTrace = trace;

		Integer currentDepth = settle.depth.get();
		// Depth starts at 1 and grows with each nested settle, so close must be called once per
		// settle.
		currentDepth = currentDepth == null ? 1 : currentDepth + 1;
		settle.depth.set(currentDepth);

		return settle;
	}

	@Override
	public String toString() {
		return stackTop;
	}

	@Override
	public void close() {

		AsyncTrace current = AsyncTrace.current.get();

		// Only the thread's current settle is unwound. Closing any other instance only logs a
		// warning.
		if (current == this) {

			Integer currentDepth = depth.get();

			if (currentDepth == null) {
				LOG.warn("Stacktrace has not been settled here.", new DataException());
			} else {
				int nextDepth = currentDepth - 1;
				// The last close clears both thread locals, so the next settle starts fresh.
				if (nextDepth == 0) {
					AsyncTrace.current.remove();
					depth.remove();
				} else {
					depth.set(nextDepth);
				}
			}
		} else {
			if (LOG.isWarnEnabled()) {
				LOG.warn(Thread.currentThread() + " " + this.hashCode() + ": not match to "
						+ (AsyncTrace.current.get() != null ? AsyncTrace.current.get().hashCode() : "null")
						+ ". Check if all settles are released properly", new DataException());
			}
		}
	}

	private static String mergeWithAsync(String stackTrace) {
		AsyncTrace current = AsyncTrace.current.get();
		return current == null ? stackTrace : mergeStacks(stackTrace, current);
	}


	private static String mergeStacks(String stackTrace, AsyncTrace current) {

		String asyncTrace = current.asyncTrace;

		int asyncTraceLength = asyncTrace.length();
		int stackTraceLength = stackTrace.length();
		int length = Math.min(asyncTraceLength, stackTraceLength);

		int newlineIndex = 0;
		char asyncChar, stackChar;
		// i counts characters from the end. For example, "A\nC\n" against "B\nC\n" stops at i=4
		// with newlineIndex 2, leaving "A\n" before stackTop.
		int i = 1;

		// drop the tail shared with the settled trace, cut at a line boundary
		for (; i <= length; i++) {
			asyncChar = asyncTrace.charAt(asyncTraceLength - i);
			stackChar = stackTrace.charAt(stackTraceLength - i);

			if (asyncChar != stackChar) {
				break;
			}
			if (asyncChar == '\n') {
				newlineIndex = i - 1;
			} else if (i == stackTraceLength) {
				newlineIndex = i;
			}
		}

		stackTrace = stackTrace.substring(0, stackTraceLength - newlineIndex);

		return stackTrace + current.stackTop;
	}

	private static String buildTrace(int offsetFromCaller, Throwable ex) {

		String stackTrace = Throwables.getStackTraceString(ex);

		// Skips offsetFromCaller+1 lines from the top. Offset 0 drops only the first line, which
		// getAsyncStackTrace then replaces with ex itself.
		int startIndex = findNewlineIndex(stackTrace, offsetFromCaller+1) + 1;
		stackTrace = stackTrace.substring(startIndex);

		// Each segment begins with the name of the thread it was built on.
		return ".. [" + Thread.currentThread().getName() + "]:\n" + stackTrace;
	}

	/**
	 * Returns the index of the occurence-th newline. With occurence 0 it returns -1, so the whole
	 * text is kept.
	 */
	private static int findNewlineIndex(String stackTrace, int occurence) {
		int lastIndex = -1;
		for (int i = 0; i < occurence; i++) {
			lastIndex = lastIndex + 1;
			lastIndex = stackTrace.indexOf('\n', lastIndex);
		}
		return lastIndex;
	}
}
