/*
 * Static logging facade that forwards every call to one replaceable LogDelegate, by default
 * android.util.Log. info, log and debug all write at debug level, and error and logError make the
 * same call. setDelegate swaps the target for every later call from any caller.
 */
package app.core;

import android.util.Log;

import java.util.Locale;

public final class ChatLogger
{
	/**
	 * Shared by all callers and replaced globally by setDelegate.
	 */
	private static LogDelegate delegate = new AndroidLogDelegate();

	public static void setDelegate(ChatLogger.LogDelegate delegate)
	{
		ChatLogger.delegate = delegate;
	}

	public static void error(String tag, String message, Throwable throwable)
	{
		delegate.error(tag, message, throwable);
	}

	public static void debugFormatted(String tag, String message, Object... args)
	{
		// Formats with Locale.ENGLISH so output does not vary with the device locale; formatting
		// happens even if the delegate discards debug output.
		delegate.debug(tag, String.format(Locale.ENGLISH, message, args));
	}

	public static void info(String tag, String message)
	{
		delegate.debug(tag, message);
	}

	public static void logError(String tag, String message, Throwable throwable)
	{
		delegate.error(tag, message, throwable);
	}

	public static void debug(String tag, String message)
	{
		delegate.debug(tag, message);
	}

	public static void verbose(String tag, String message)
	{
		delegate.verbose(tag, message);
	}

	public static void log(String tag, String message)
	{
		delegate.debug(tag, message);
	}

	public interface LogDelegate
	{

		void error(String tag, String message, Throwable throwable);

		void debug(String tag, String message);

		void verbose(String tag, String message);

    }

	public static final class AndroidLogDelegate implements ChatLogger.LogDelegate
	{
		@Override
		public final void error(String tag, String message, Throwable throwable)
		{
			Log.e(tag, message, throwable);
		}

		@Override
		public final void debug(String tag, String message)
		{
			Log.d(tag, message);
		}

		@Override
		public final void verbose(String tag, String message)
		{
			Log.v(tag, message);
		}
	}

}
