/*
 * Runs a fixed series of device checks and returns an integer code, where 1 means no check
 * reported anything and any other value names the check and case that fired. isRooted is the
 * public entry point, and runChecks calls the probes in a fixed order: hash filters over file
 * lines, a package-manager query, file scans, a system property or path probes, hashes of device
 * values, and a property read. Each probe returns 1 or its own code, and runChecks passes non-1
 * codes through the shared resourceLoader's mapResult, returning the mapped value unless it is -1.
 * Every string is built at run time by decodeString from encodedBytes, so initBytes must fill that
 * table before anything else in the static initializer. The static counters lastState and
 * nextState are changed throughout, and their parity picks between alternate branches, so results
 * can depend on the order of earlier calls.
 */
package app.core;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;

import java.io.BufferedReader;
import java.io.FileReader;
import java.io.IOException;
import java.math.BigInteger;
import java.util.Iterator;
import java.util.List;
import java.util.Set;

/**
 * All state is static, so every caller shares the same table, filters and branch counters.
 */
public final class RootDetector
{
	/**
	 * Byte table that every decodeString call reads by offset; it stays null until initBytes
	 * replaces it.
	 */
	private static byte[] encodedBytes = null;
	// lastState and nextState are branch counters; their parity selects between code paths
	private static int mask = 60, lastState = 0, nextState = 1;
	/**
	 * Shared by every SystemReader call and by each mapResult step in runChecks; created last in
	 * the static initializer.
	 */
	private static SystemReader.ResourceLoader resourceLoader;

	private static final long rootHashesA[];
	private static final long rootHashesB[];
	private static final long rootHashesC[];
	private static final long rootHashesD[];
	private static final long rootHashesE[];
	private static final long rootHashesF[];
	private static final long rootHashesG[];
	/**
	 * Ten decoded strings that probePaths prefixes to its suffix argument, indexed from 0 or 1 up
	 * to 9.
	 */
	private static final String suspiciousPackagePrefixes[];
	/**
	 * Seven decoded strings; runChecks looks for each one inside a field split from every line of
	 * a file.
	 */
	private static final String rootPackages[];
	/**
	 * Filters A, B and C feed matchHashes; filters D, E and G feed checkHashSets.
	 */
	private static HashFilter binaryFilterA;
	private static HashFilter binaryFilterB;
	private static HashFilter binaryFilterC;
	private static HashFilter binaryFilterD;
	private static HashFilter binaryFilterE;
	private static HashFilter binaryFilterG;

	static
	{
		// Runs first because every decodeString call below indexes encodedBytes.
		initBytes();
		// Arrays A through F have no targets, so any filter built on them returns 0 for every
		// input.
		rootHashesA = new long[]
		{};
		rootHashesB = new long[]
		{};

		rootHashesC = new long[]
		{};

		rootHashesD = new long[]
		{};

		rootHashesE = new long[]
		{};

		rootHashesF = new long[]
		{};

		// mask is 60 here, so an offset such as (mask ^ 0x102 | mask & 0x102) works out to 0x3C ^
		// 0x102 = 318, because the two values share no bits; likewise mask & 0x5a is 24.
		suspiciousPackagePrefixes = new String[]
		{ decodeString(334, (byte) encodedBytes[78], (byte) encodedBytes[221]),
				decodeString(620, (byte) encodedBytes[1], (byte) encodedBytes[221]),
				decodeString(345, (byte) encodedBytes[26], (byte) encodedBytes[221]),
				decodeString(635, (byte) encodedBytes[47], (byte) encodedBytes[221]),
				decodeString((short) encodedBytes[470], (byte) encodedBytes[78], (byte) encodedBytes[221]),
				decodeString((short) (mask ^ 0x102 | mask & 0x102), (byte) encodedBytes[26],
						(byte) encodedBytes[221]),
				decodeString((short) (mask ^ 0x281 | mask & 0x281), (byte) encodedBytes[10],
						(byte) encodedBytes[221]),
				decodeString(814, (byte) encodedBytes[1], (byte) encodedBytes[221]),
				decodeString(978, (byte) (mask & 0x5a), (byte) encodedBytes[221]),
				decodeString(519, (byte) encodedBytes[126], (byte) encodedBytes[221]) };

		rootPackages = new String[]
		{ decodeString(484, (byte) encodedBytes[5], (byte) encodedBytes[221]),
				decodeString(687, (byte) encodedBytes[44], (byte) encodedBytes[221]),
				decodeString(473, (byte) encodedBytes[78], (byte) encodedBytes[221]),
				decodeString(640, (byte) encodedBytes[78], (byte) encodedBytes[221]),
				decodeString(245, (byte) encodedBytes[44], (byte) encodedBytes[221]),
				decodeString(697, (byte) encodedBytes[16], (byte) encodedBytes[221]),
				decodeString((short) encodedBytes[87], (byte) encodedBytes[35], (byte) encodedBytes[221]) };

		rootHashesG = new long[]
		{ 216413717L };

		// The first argument is the base code added to a match index. Shift 0 with mask 0 selects
		// whole-string hashing, and any other pair selects the rolling per-character value.
		binaryFilterA = new HashFilter(0x28, rootHashesD, 0, 0L);
		binaryFilterB = new HashFilter(0x14, rootHashesB, 0, 0L);
		binaryFilterC = new HashFilter(0x3c, rootHashesF, 0, 0L);
		binaryFilterD = new HashFilter(0x28, rootHashesC, 5, 0x7fffffffffffffffL);
		binaryFilterE = new HashFilter(0x14, rootHashesA, 5, 0x7fffffffffffffffL);
		// This filter is built but not stored, so none of the checks use it.
		new HashFilter(60, rootHashesE, 5, 0x7fffffffffffffffL);
		binaryFilterG = new HashFilter(150, rootHashesG, 5, 1073741823L);
		resourceLoader = new SystemReader.ResourceLoader();

		// The first parity update happens here, before any caller runs.
		int state = nextState + 0x71;
		lastState = state % 128;
	}

	/**
	 * Delegates to runChecks and advances the counters around it; 1 means no check fired.
	 */
	public static int isRooted(Context androidContext)
	{
		int state = (nextState + 0x7c) - 1;
		lastState = state % 128;

		int result = runChecks(androidContext);

		state = lastState + 29;
		nextState = state % 128;
		return result;
	}

	/**
	 * The value set is read once at the start, and its MARKER membership later decides whether the
	 * property check or the path probes run.
	 */
	private static int runChecks(Context context)
	{
		Set<BigInteger> set = DeviceInfo.getValueSet(resourceLoader);
		// Only the first three filters are passed. A result of 1 means no qualifying line matched,
		// and 10 means the file could not be read.
		int ret = matchHashes(1, new HashFilter[] { binaryFilterA, binaryFilterB, binaryFilterC }).intValue();
		int state;

		if (ret != 1)
		{
			state = nextState + 0x75;
			lastState = state % 128;
		} else
		{
			state = nextState + 0x5d;
			lastState = state % 128;

			// findRootApp runs only when the first check found nothing, and a null context counts
			// as clean.
			if (context != null)
				ret = findRootApp(1, context);
			else
				ret = 1;
		}

		// On an even state the code skips mapResult, so the raw code is returned as long as it is
		// not -1.
		if (ret != 1)
		{
			state = lastState + 0x13;
			nextState = state % 128;

			if (state % 2 == 0)
			{
				int next = lastState + 5;
				nextState = next % 128;
			} else
				ret = resourceLoader.mapResult(ret);

			if (ret != -1)
				return ret;
		}

		// If reading fails, s2 stays the initial value, and scanFileLines and the line loop below
		// still run on it.
		String s2 = "";

		try
		{
			byte triByte = (byte) encodedBytes[16];
			s2 = SystemReader.read(decodeString(95, triByte, (byte) (triByte ^ 0x60 | triByte & 0x60)), false,
					resourceLoader);
		} catch (IOException ioexception)
		{
		}

		int fileResult = scanFileLines(1, s2);

		if (fileResult != 1)
		{
			ret = resourceLoader.mapResult(fileResult);
			if (ret != -1)
				return ret;
		}

		// Splits the file into lines with a decoded separator. Each line gives one field, taken
		// from index 1 or index 0 of a second split depending on parity.
		String as[] = s2.split(decodeString((short) encodedBytes[87], (byte) encodedBytes[28], (byte) encodedBytes[22]));
		int j = as.length;
		ret = 1;

		lines:
		for (int k = 0; k < j; k++)
		{
			state = lastState + 0x6f;
			nextState = state % 128;

			String s31 = as[k];
			String field;
			if (state % 2 == 0)
			{
				byte triByte = (byte) encodedBytes[92];
				String clearString = decodeString(109, triByte, (byte) (triByte & 0x66));

				field = s31.split(clearString)[1];
			} else
			{
				byte triByte = (byte) encodedBytes[28];
				String clearString = decodeString(95, triByte, (byte) (triByte | 0x23));

				field = s31.split(clearString)[0];
			}

			// A line counts only when its field holds one of the seven entries and the whole line
			// also holds a second decoded marker. The code is then (l + 90) ^ 1, so l = 0 gives 91
			// and l = 3 gives 92.
			for (int l = 0; l < 7; l++)
			{
				state = nextState + 0x7d;
				lastState = state % 128;

				if (!field.contains(rootPackages[l]))
					continue;

				state = nextState + 117;
				lastState = state % 128;

				boolean confirmed;
				if (state % 2 != 0)
					confirmed = s31.contains(decodeString((short) (mask ^ 0x22af), (byte) encodedBytes[101],
							(byte) encodedBytes[10]));
				else
					confirmed = s31.contains(decodeString((short) (mask | 0x100), (byte) encodedBytes[20],
							(byte) encodedBytes[14]));

				if (confirmed)
				{
					ret = (l + 0x5a) ^ 1;
					// Leaves both loops at the first confirmed line, so later lines and entries
					// are not examined.
					break lines;
				}
			}
		}

		if (ret != 1)
		{
			state = lastState + 81;
			nextState = state % 128;

			if (state % 2 == 0)
			{
				int next = nextState + 0x75;
				lastState = next % 128;
			} else
				ret = resourceLoader.mapResult(ret);

			if (ret != -1)
				return ret;
		}

		// This test and the one at the next block use the same membership with opposite sense, so
		// only one of checkSystemProperty and probePaths runs.
		if (set.contains(DeviceInfo.MARKER))
		{
			int propResult = checkSystemProperty(1);
			if (propResult != 1)
			{
				state = nextState + 0x75;
				lastState = state % 128;

				ret = resourceLoader.mapResult(propResult);

				state = nextState + 0x2f;
				lastState = state % 128;

				if (ret != -1)
				{
					state = lastState + 111;
					nextState = state % 128;
					return ret;
				}
			}
		}

		if (!set.contains(DeviceInfo.MARKER))
		{
			state = nextState + 107;
			lastState = state % 128;

			int pathResult;
			// Parity picks which decoded suffix probePaths appends to every prefix.
			if (state % 2 != 0)
				pathResult = probePaths(1, decodeString(10028, (byte) encodedBytes[124], 81));
			else
				pathResult = probePaths(1, decodeString(315, (byte) encodedBytes[22], 106));

			if (pathResult != 1)
			{
				ret = resourceLoader.mapResult(pathResult);
				if (ret != -1)
					return ret;
			}
		}

		int hashResult = checkHashSets(1);
		if (hashResult != 1)
		{
			state = nextState + 0x29;
			lastState = state % 128;

			ret = resourceLoader.mapResult(hashResult);
			if (ret != -1)
				return ret;
		}

		state = lastState + 19;
		nextState = state % 128;

		// This is the last check. Unlike the earlier steps, its mapped value is returned even when
		// mapResult gives -1.
		ret = checkBuildProps(1);
		if (ret == 1)
			return ret;

		ret = resourceLoader.mapResult(ret);
		if (ret != -1)
		{
			state = lastState + 91;
			nextState = state % 128;
		}

		return ret;
	}

	/**
	 * Reads a decoded file through SystemReader and splits it into lines. It skips lines starting
	 * with one decoded prefix, or with another chosen by parity. For lines starting with a third
	 * prefix, it tests the text after a separator against filter[0..2] in order, and the first
	 * nonzero match ends the scan. It returns 10 when the read throws and 1 when nothing matches.
	 * The filter array must hold at least three entries, and null entries are skipped.
	 */
	private static synchronized Integer matchHashes(int i, HashFilter filter[])
	{
		int state = nextState + 0x55;
		lastState = state % 128;

		String as[];
		try
		{
			as = SystemReader.read(decodeString((short) encodedBytes[94], (byte) encodedBytes[1], 103), false, resourceLoader)
					.split(decodeString((short) encodedBytes[87], (byte) encodedBytes[28], (byte) encodedBytes[22]));
		} catch (IOException ioexception)
		{
			return 10;
		}

		int j = as.length;
		int k = 0;

		while (k < j)
		{
			state = nextState + 0x55;
			lastState = state % 128;

			String s1 = as[k];

			if (!s1.startsWith(decodeString(406, (byte) encodedBytes[61], 103)))
			{
				state = nextState + 0x4b;
				lastState = state % 128;

				boolean skip;
				if (state % 2 == 0)
					skip = s1.startsWith(decodeString(361, (byte) encodedBytes[721], 103));
				else
					skip = s1.startsWith(decodeString(12496, (byte) encodedBytes[781], 44));

				if (!skip)
				{
					byte b = (byte) encodedBytes[90];
					if (s1.startsWith(decodeString(424, b, (byte) (b ^ 0x60 | b & 0x60))))
					{
						state = nextState + 1;
						lastState = state % 128;

						// Takes the part after the first separator, so the line must contain that
						// separator.
						String s2 = s1.split(decodeString(131, (byte) encodedBytes[28], (byte) -encodedBytes[117]))[1];

						state = nextState + 0x43;
						lastState = state % 128;

						int result;
						int l = 0;
						while (true)
						{
							// All three filters returned 0 for this line, so it counts as clean.
							if (l >= 3)
							{
								state = nextState + 9;
								lastState = state % 128;
								result = 1;
								break;
							}

							HashFilter binaryfilter = filter[l];

							if (binaryfilter != null)
							{
								state = lastState + 0x29;
								nextState = state % 128;

								int matched = binaryfilter.matches(s2);
								if (matched != 0)
								{
									state = nextState + 9;
									lastState = state % 128;

									// For an even match code such as 40 both forms give 41, but
									// for an odd code such as 41 the xor gives 40 while the or
									// keeps 41.
									if (state % 2 == 0)
										result = matched ^ 1;
									else
										result = matched | 1;
									break;
								}
							}

							l++;
							state = lastState + 7;
							nextState = state % 128;
						}

						// A clean line does not end the scan; the outer loop moves on to the next
						// line.
						if (result != 1)
						{
							state = lastState + 0x37;
							nextState = state % 128;
							return result;
						}
					}
				}
			}

			k += 1;
			state = nextState + 29;
			lastState = state % 128;
		}

		state = lastState + 77;
		nextState = state % 128;

		return 1;
	}

	/**
	 * Uses reflection with decoded class and method names to get a PackageManager from the
	 * context, then calls a decoded method with argument 0 that returns a list. Each entry's
	 * decoded string field is hashed and compared with one fixed value, and a hit returns 231. Any
	 * RuntimeException, including one unwrapped from a reflective call, returns 1. Other
	 * throwables are rethrown unchecked by the outer catch.
	 */
	private static int findRootApp(int i, Context context)
	{
		try
		{
			int state = nextState + 0x37;
			lastState = state % 128;

			PackageManager packagemanager;
			try
			{
				byte triByte = (byte) encodedBytes[684];
				Class<?> c = Class.forName(decodeString(862, triByte, (byte) (triByte << 2)));
				byte b = (byte) encodedBytes[26];
				packagemanager = (PackageManager) c.getMethod(decodeString(798, b, (byte) (b ^ 0x4e | b & 0x4e)),
						(Class[]) null).invoke(context, (Object[]) null);
			} catch (Throwable e)
			{
				try
				{
					// Unwraps the cause of a reflective failure so that the RuntimeException catch
					// sees the exception the target method threw.
					Throwable cause = e.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw e;
				} catch (RuntimeException runtimeexception)
				{
					return 1;
				}
			}

			state = (nextState + 0x70) - 1;
			lastState = state % 128;

			state = lastState + 0x41;
			nextState = state % 128;

			List list;
			try
			{
				Object[] args = new Object[] { 0 };
				Class<?> c = Class.forName(decodeString(531, (byte) encodedBytes[2], 88));
				list = (List) c.getMethod(decodeString((short) (mask & 0xc3 | mask ^ 0xc3), (byte) encodedBytes[14], 94),
						int.class).invoke(packagemanager, args);
			} catch (Throwable e)
			{
				try
				{
					Throwable cause = e.getCause();
					if (cause != null)
					{
						throw cause;
					}
					throw e;
				} catch (RuntimeException runtimeexception)
				{
					return 1;
				}
			}

			Iterator<ResolveInfo> activities = null;
			try
			{
				// activities is set only when the list is empty. In that case activities matching
				// a decoded Intent action are scanned instead of the list, and the list path below
				// is skipped.
				if (list.size() <= 0)
					activities = packagemanager.queryIntentActivities(
							new Intent(decodeString(953, (byte) encodedBytes[560], 88)), 0).iterator();
			} catch (RuntimeException runtimeexception)
			{
				return 1;
			}

			if (activities != null)
			{
				state = nextState + 0x13;
				lastState = state % 128;

				try
				{
					while (activities.hasNext())
					{
						// The field is read from each activity's ApplicationInfo, not from the
						// ResolveInfo itself.
						ApplicationInfo applicationinfo = activities.next().activityInfo.applicationInfo;
						Class<?> c = Class.forName(decodeString((short) (mask | 0x301), (byte) -encodedBytes[401], 88));
						byte b = (byte) encodedBytes[50];
						String s = (String) c.getField(decodeString(213, b, (byte) (b | 0x52))).get(applicationinfo);

						if (s != null && HashUtil.StringHash.hash(s) == -7031551473171390769L)
						{
							state = lastState + 103;
							nextState = state % 128;
							return 231;
						}

						state = nextState + 0x49;
						lastState = state % 128;
					}
				} catch (RuntimeException runtimeexception)
				{
					return 1;
				}

				return 1;
			}

			state = nextState + 0x21;
			lastState = state % 128;

			try
			{
				Iterator iterator = list.iterator();

				while (iterator.hasNext())
				{
					state = lastState + 109;
					nextState = state % 128;

					Object target = iterator.next();
					Class<?> targetClassRef = Class.forName(decodeString((short) (mask & 0x301 | mask ^ 0x301),
							(byte) -encodedBytes[401], 88));
					byte b = (byte) encodedBytes[50];
					String s = (String) targetClassRef.getField(decodeString(213, b, (byte) (b ^ 0x52 | b & 0x52)))
							.get(target);

					// Entries whose field is null are skipped, not treated as a match.
					if (s == null)
					{
						continue;
					}

					state = lastState + 0x43;
					nextState = state % 128;

					if (HashUtil.StringHash.hash(s) != -7031551473171390769L)
					{
						continue;
					}

					state = nextState + 99;
					lastState = state % 128;
					return 231;
				}
			} catch (RuntimeException runtimeexception)
			{
				return 1;
			}

			return 1;
		} catch (Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	/**
	 * Returns 210 when the given text already contains a decoded marker. Otherwise it reads a
	 * decoded file line by line, returning 213 if any line holds the same marker, 212 on an
	 * IOException while opening or reading, and 1 when the file ends without a match.
	 */
	private static int scanFileLines(int i, String s)
	{
		int result = 1;
		int state = nextState + 0x3d;
		lastState = state % 128;

		if (s.contains(decodeString(651, (byte) encodedBytes[31], 91)))
		{
			state = lastState + 45;
			nextState = state % 128;
			result = 210;
			state = lastState + 0x4f;
			nextState = state % 128;
			return result;
		}

		BufferedReader bufferedreader = null;
		boolean found;

		try
		{
			bufferedreader = new BufferedReader(new FileReader(decodeString(431, (byte) encodedBytes[78],
					(byte) encodedBytes[221])));
			while (true)
			{
				String s1 = bufferedreader.readLine();
				if (s1 == null)
				{
					found = false;
					break;
				}

				if (s1.contains(decodeString(651, (byte) encodedBytes[31], 91)))
				{
					found = true;
					break;
				}
			}
		} catch (Throwable throwable)
		{
			// Closes the reader before leaving. Non-IO throwables are rethrown unchanged through
			// sneakyThrow.
			if (bufferedreader != null)
			{
				try
				{
					bufferedreader.close();
					state = lastState + 0x3b;
					nextState = state % 128;
				} catch (IOException ioexception)
				{
				}
			}

			if (throwable instanceof IOException)
				return 212;
			throw sneakyThrow(throwable);
		}

		if (found)
		{
			state = nextState + 81;
			lastState = state % 128;

			try
			{
				// The result is 213 whether or not this close succeeds.
				bufferedreader.close();
			} catch (IOException ioexception)
			{
				return 213;
			}

			state = lastState + 7;
			nextState = state % 128;
			return 213;
		}

		try
		{
			bufferedreader.close();
		} catch (IOException ioexception)
		{
		}

		return result;
	}

	/**
	 * Joins two device values into one string and tests it against filters E, D and G in that
	 * order. The first nonzero match m returns m ^ 1, and an exception while reading the values or
	 * matching returns 151.
	 */
	private static int checkHashSets(int i)
	{
		String s;
		HashFilter as[] = null;

		try
		{
			String s1 = DeviceInfo.getFirstValue(resourceLoader);
			String s2 = DeviceInfo.getSecondValue(resourceLoader);
			s = (new StringBuilder()).append(s1).append(s2).toString();
			as = new HashFilter[] { binaryFilterE, binaryFilterD, binaryFilterG };
		} catch (Exception exception)
		{
			return 151;
		}

		int state = nextState + 0x67;
		lastState = state % 128;

		for (int k = 0; k < 3; k++)
		{
			state = lastState + 0x5d;
			nextState = state % 128;

			int j;
			try
			{
				j = as[k].matches(s);
			} catch (Exception exception)
			{
				return 151;
			}

			if (j != 0)
				return j ^ 1;
		}

		state = lastState + 87;
		nextState = state % 128;

		state = nextState + 0x7b;
		lastState = state % 128;

		state = nextState + 0xb;
		lastState = state % 128;

		// On an odd state a NullPointerException leaves this method and propagates out of
		// runChecks and isRooted.
		if (state % 2 != 0)
			throw new NullPointerException();

		return 1;
	}

	/**
	 * Reads a decoded source through SystemReader with the flag true and looks for a decoded
	 * marker. When the marker is found it returns 15 or 81 depending on parity; when the read
	 * throws it returns 1.
	 */
	private static int checkBuildProps(int i)
	{
		int result = 1;
		int state = nextState + 0x55;
		lastState = state % 128;

		boolean found;
		try
		{
			found = SystemReader.read(decodeString(884, (byte) encodedBytes[90], 106), true, resourceLoader)
					.contains(decodeString(926, (byte) encodedBytes[35], 105));
		} catch (IOException ioexception)
		{
			return result;
		}

		if (found)
		{
			state = nextState + 0x59;
			lastState = state % 128;

			if (state % 2 != 0)
				result = 15;
			else
				result = 81;
		} else
		{
			state = nextState + 39;
			lastState = state % 128;

			// When the marker is absent and the state is odd, a NullPointerException propagates to
			// the caller.
			if (state % 2 != 0)
				throw new NullPointerException();
		}

		return result;
	}

	/**
	 * Appends the suffix to each prefix and asks SystemReader whether the result exists. The first
	 * hit at index k returns (k + 110) ^ 1, so k = 0 gives 111 and k = 2 gives 113. An exception
	 * returns 121, and no hit returns 1. Parity decides whether index 0 is tried.
	 */
	private static int probePaths(int i, String s)
	{
		int result = 1;
		int state = lastState + 0x3f;
		nextState = state % 128;

		int k;
		if (state % 2 == 0)
			k = 1;
		else
			k = 0;

		while (k < 10)
		{
			boolean exists;
			try
			{
				StringBuilder stringbuilder = new StringBuilder();
				String s1 = stringbuilder.append(suspiciousPackagePrefixes[k]).append(s).toString();
				exists = SystemReader.probe(s1, resourceLoader);
			} catch (Exception exception)
			{
				return 121;
			}

			if (exists)
			{
				state = nextState + 7;
				lastState = state % 128;
				result = (k + 110) ^ 1;
				state = lastState + 47;
				nextState = state % 128;
				return result;
			}

			k = k + 1;
			state = nextState + 101;
			lastState = state % 128;
		}

		state = nextState + 59;
		lastState = state % 128;

		return result;
	}

	// Builds a string from the embedded byte table: each byte is derived from the previous one
	private static String decodeString(int keyIndex, int size, int inc)
	{
		byte abyte0[];
		byte data[];
		int k;
		int value;
		int index;

		// The choice of branch depends on the shared counter, so the same arguments can take
		// different branches on different calls.
		int state = nextState + 0x21;
		lastState = state % 128;

		if (state % 2 == 0)
		{
			// In the even branch the array holds size + 1 bytes, and the loop stops once slot k =
			// size is written. For example, size 2 yields the start value inc + 9 followed by two
			// derived bytes.
			int length = size + 1;
			value = inc + 9;
			data = encodedBytes;
			index = keyIndex + 4;
			abyte0 = new byte[length];
			k = length - 1;
		} else
		{
			int length = size + 59;
			value = inc + 1;
			data = encodedBytes;
			index = keyIndex + 0x44;
			abyte0 = new byte[length];
			k = length + 80;
		}

		int i = 0;
		while (true)
		{
			abyte0[i] = (byte) value;

			if (i == k)
			{
				// The hibyte constructor with 0 maps each byte to the char of its unsigned value,
				// 0 to 255.
				return new String(abyte0, 0);
			}

			byte b = data[index];
			i++;
			int next = lastState + 105;
			// Every decoded byte advances nextState, so longer strings shift the parity seen by
			// later branches.
			nextState = next % 128;
			index++;
			// Each value is the previous one minus the table byte plus one, computed in int and
			// wrapped to 8 bits when stored.
			value = value - b + 1;
		}
	}

	/**
	 * Uses reflection on a decoded class to call a static (String, int) method that returns an
	 * Integer and a static (String, String) method that returns a String, each with decoded
	 * arguments. A match needs the string to equal a decoded value and the integer to be 1, 2 or
	 * 3. Any exception returns 171, and every other case returns 1.
	 */
	private static int checkSystemProperty(int i)
	{
		int state = nextState + 0x79;
		lastState = state % 128;

		int result = 171;
		int j;
		boolean matched;

		try
		{
			byte b = encodedBytes[560];
			Class<?> c = Class.forName(decodeString((short) (mask & 0x140 | mask ^ 0x140), (byte) (b + 1), 88));

			j = ((Integer) c.getMethod(decodeString((short) (mask & 0x42 | mask ^ 0x42), (byte) encodedBytes[47], 94),
					new Class[] { String.class, Integer.TYPE })
					.invoke(null, decodeString(665, (byte) encodedBytes[684], 103), 0)).intValue();

			byte b1 = (byte) encodedBytes[20];
			String s = (String) c.getMethod(decodeString(221, b1, (byte) (b1 | 0x5c)),
					new Class[] { String.class, String.class })
					.invoke(null, decodeString((short) encodedBytes[28], (byte) encodedBytes[205], 96),
							decodeString((short) -encodedBytes[964], (byte) encodedBytes[47], 88));

			matched = s.equals(decodeString(920, (byte) encodedBytes[5], 105));
		} catch (Exception exception)
		{
			return result;
		}

		if (matched)
		{
			state = lastState + 0x71;
			nextState = state % 128;

			// Because (j & b) + (j | b) equals j + b, each return is (j + 170) ^ 1, which gives
			// 170 for j = 1, 173 for j = 2 and 172 for j = 3.
			if (j == 1)
				return ((j & 0xaa) + (j | 0xaa)) ^ 1;

			if (j == 2)
				return ((j & 0xaa) + (j | 0xaa)) ^ 1;

			state = lastState + 83;
			nextState = state % 128;

			if (j == 3)
				return ((j & 0xaa) + (j | 0xaa)) ^ 1;
		}

		state = lastState + 0x41;
		nextState = state % 128;

		state = nextState + 0x1b;
		lastState = state % 128;

		result = 1;
		return result;
	}

	private static void initBytes()
	{
		try
		{
			// Each character of the literal becomes one ISO-8859-1 byte, so the table mirrors the
			// literal's first 1031 characters.
			byte abyte0[] = new byte[1031];
			System.arraycopy("".getBytes("ISO-8859-1"), 0, abyte0, 0, 1031);
			encodedBytes = abyte0;
			// Sets mask to 60 again, the same value as its field initializer, which runs earlier
			// in textual order.
			mask = 0x3c;
		} catch (Throwable throwable)
		{
			throw sneakyThrow(throwable);
		}
	}

	// Rethrows any throwable without wrapping it
	@SuppressWarnings("unchecked")
	private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T
	{
		// The cast to T is erased, so the original throwable propagates unwrapped whether it is
		// checked or not. The RuntimeException return type lets callers write throw
		// sneakyThrow(...).
		throw (T) thrown;
	}

	/**
	 * Holds a base code, a target array, and a shift and mask pair that chooses between
	 * whole-string and rolling matching; matches returns 0 when nothing is hit.
	 */
	static final class HashFilter
	{

		private int width;
		private long[] targets;
		private int shift;
		private long filterMask;

		/**
		 * These counters are static, so every filter instance shares and advances them.
		 */
		private static int phaseA = 0;
		private static int phaseB = 1;

		HashFilter(int width, long[] targets, int shift, long mask)
		{
			this.width = width;
			// Keeps the caller's array reference, so the filter sees the same elements as the
			// static field it was built from.
			this.targets = targets;
			this.shift = shift;
			this.filterMask = mask;
		}

		/**
		 * Leaves every field at its default value.
		 */
		HashFilter()
		{
		}

		// With no shift and no mask the whole string hash is compared; otherwise a rolling value is
		// checked against the targets after every character
		public final int matches(String s)
		{
			long l = 0x0L;
			int i = 0;

			int state = phaseA + 0x73;
			phaseB = state % 128;

			if (shift == 0 && filterMask == 0L)
			{
				state = (phaseB + 0xc) - 1;
				phaseA = state % 128;

				// The hash of s is computed again for every target. A hit returns width + j, so
				// width 40 with j = 2 gives 42, and no hit returns 0.
				for (int j = 0; j < targets.length; j++)
				{
					if (HashUtil.StringHash.hash(s) == targets[j])
					{
						state = (phaseA + 0x3e) - 1;
						phaseB = state % 128;

						i = width + j;

						state = phaseA + 0x3b;
						phaseB = state % 128;

						return i;
					}

					state = phaseB + 0x51;
					phaseA = state % 128;
				}

				return i;
			}

			long filtermask = filterMask;
			long ls[] = targets;
			int flag = 0;
			boolean found = false;

			// A null input skips the scan and returns 0.
			if (s != null)
			{
				state = phaseB + 0x35;
				phaseA = state % 128;

				int k1 = 0;

				scan:
				while (k1 < s.length())
				{
					state = phaseA + 0x5b;
					phaseB = state % 128;

					char word0 = s.charAt(k1);

					if (state % 2 != 0)
					{
						k1 = k1 + 1;
						// For example, with shift 5 the input "ab" gives 97 after the first
						// character, then (97 << 5) ^ 98 = 3104 ^ 98 = 3138; the
						// 0x7fffffffffffffff mask leaves values that small unchanged.
						l = ((l << shift) ^ word0) & filtermask;
					} else
					{
						k1 = k1 + 0x65;
						l = (l << shift & word0) ^ filtermask;
					}

					// The rolling value is checked after every character, and the first equal
					// target ends the whole scan with its index left in flag.
					for (flag = 0; flag < ls.length; flag++)
					{
						if (l == ls[flag])
						{
							found = true;
							break scan;
						}
					}
				}
			}

			if (!found)
			{
				state = phaseA + 0x6f;
				phaseB = state % 128;
				// Resets flag when no target was hit, so that no result is derived below.
				flag = 0;
			}

			if (flag != 0)
			{
				state = phaseB + 0x69;
				phaseA = state % 128;

				// The result comes from width and the index: with width 150 and flag 2 an even
				// state gives 152, and an odd state gives 150 / 2 = 75.
				if (state % 2 != 0)
					i = width / flag;
				else
					i = width + flag;
			}

			return i;
		}
	}

}
