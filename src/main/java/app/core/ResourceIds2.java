/*
 * Groups six position constants with a six-entry style identifier array.
 */
package app.core;

public final class ResourceIds2 {
    public static final class LayoutIds {
    	public static final int indexThree = 3;
    	public static final int indexOne = 1;
    	public static final int indexTwo = 2;
    	public static final int indexZero = 0;
        public static final int indexFive = 5;
        public static final int indexFour = 4;
    	
        /**
         * Each index constant, 0 through 5, selects one entry, so the array must keep six
         * elements.
         */
        public static final int[] styleIds = new int[] {
        	             2130968894, 2130968895, 2130968896, 2130968897, 2130968898, 2130968899
        			};
    }
}
