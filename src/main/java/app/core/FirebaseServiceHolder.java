/*
 * Holds a LocalizedStringProvider for injection, and decodes char arrays by shifting each char,
 * then optionally rotating and reversing them. decode rewrites two static counters on every call,
 * so their values carry over between calls.
 */
package app.core;

import kotlin.jvm.internal.Intrinsics;

public final class FirebaseServiceHolder {
	public final LocalizedStringProvider firebaseService;

	public FirebaseServiceHolder(LocalizedStringProvider fireBaseService) {
		Intrinsics.checkParameterIsNotNull(fireBaseService, "fireBaseService");
		this.firebaseService = fireBaseService;

	}

	/**
	 * Shared static state that each decode call reads and rewrites; charShift is subtracted from
	 * every shifted char.
	 */
	private static int primaryCounter = 0, secondaryCounter = 1, charShift = 5;

	// Shifts the characters, optionally rotates them and optionally reverses them
	public static String decode(int offset, int length, boolean reverse, char[] chars, int rotation) {
		try {
			int defaultMarker = 98;
			int oddMarker = 1;
			int reverseIndex = 0;
			int branch;
			try {
				// The parity of this sum picks whether the shift loop starts at index 0 or 1; with
				// primaryCounter at 0 the sum is 107, which is odd, so the loop starts at 0.
				int next = primaryCounter + 107;
				secondaryCounter = next % 128;
				branch = next % 2 == 0 ? 0 : 1;
			} catch (Exception exception) {
				throw exception;
			}
			char[] shifted;
			int start;
			switch(branch){
				case 1: shifted = new char[length]; start = 0; break;
				default: shifted = new char[length]; start = 1; break;
			}
			for (;start < length; start++) {
				// Each char becomes char + offset - charShift; for example, 104 with offset 3
				// gives 102.
				shifted[start] = (char)(chars[start] + offset);
				shifted[start] -= charShift;
			}
			int rotateMarker;
			if(rotation > 0){
				rotateMarker = 15;
			} else {
				rotateMarker = 98;
			}
			switch(rotateMarker){
				case 15:
					char c[] = new char[length];
					System.arraycopy(shifted, 0, c, 0, length);
					// Rotates left by rotation places: with length 4 and rotation 1, [a,b,c,d]
					// becomes [b,c,d,a]. A rotation above length makes arraycopy throw.
					System.arraycopy(c, 0, shifted, length - rotation, rotation);
					System.arraycopy(c, rotation, shifted, 0, length - rotation);
					break;
				default:
					break;
			}
			char[] result;
			if (reverse) {
				int allocCheck = secondaryCounter + 59;
				primaryCounter = allocCheck % 128;
				int allocMarker;
				if(allocCheck % 2 == 0){
					allocMarker = 60;
				} else {
					allocMarker = defaultMarker;
				}
				switch(allocMarker){
					case 98:
						result = new char[length];
						break;
					default:
						result = new char[length];
						break;
				}
				int loopCheck = primaryCounter + 33;
				secondaryCounter = loopCheck % 128;
				int loopMarker;
				if(loopCheck % 2 == 0){
					loopMarker = 0;
				} else {
					loopMarker = oddMarker;
				}
				switch(loopMarker){
					// Copies back to front, so [b,c,d,a] becomes [a,d,c,b]; both allocation
					// branches above give the same array.
					default: while (reverseIndex < length) {
						result[reverseIndex] = shifted[length - reverseIndex - 1];
						reverseIndex++;
						try {
							int step = secondaryCounter + 121;
							primaryCounter = step % 128;
							int parity = step % 2;
						} catch (Exception exception) {
							throw exception;
						}
					}
					break;
				}
			} else {
				result = shifted;
			}
			return new String(result);
		} catch (Exception exception) {
			throw exception;
		}
	}
}
