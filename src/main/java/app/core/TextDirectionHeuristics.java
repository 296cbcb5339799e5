/*
 * Supplies shared CharSequenceFilter objects that decide whether a span of text should be treated
 * as right-to-left. Each filter is a DirectionHeuristic: accept validates the range, then either
 * returns the filter's default direction outright or asks a TextDirectionAlgorithm to classify the
 * span. The algorithm answers 0 (RTL), 1 (LTR) or 2 (undecided), and the default is used only for
 * 2. FixedDirectionHeuristic supplies a constant default, while LocaleDirectionHeuristic derives
 * it from the default locale. The algorithms read Character directionality through the two code
 * mappers.
 */
package app.core;

import java.util.Locale;

public final class TextDirectionHeuristics {
   /**
    * With no algorithm, these two ignore the text and always answer false and true respectively,
    * after the range check in accept.
    */
   public static final CharSequenceFilter ltrDirection = new TextDirectionHeuristics.FixedDirectionHeuristic((TextDirectionHeuristics.TextDirectionAlgorithm)null, false);
   public static final CharSequenceFilter rtlDirection = new TextDirectionHeuristics.FixedDirectionHeuristic((TextDirectionHeuristics.TextDirectionAlgorithm)null, true);
   /**
    * These pair the first-strong scan with a fallback of LTR or RTL for text that has no strong
    * character, such as digits only.
    */
   public static final CharSequenceFilter firstStrongLtrDirection = new TextDirectionHeuristics.FixedDirectionHeuristic(TextDirectionHeuristics.FirstStrongHeuristic.FIRST_STRONG, false);
   public static final CharSequenceFilter firstStrongRtlDirection = new TextDirectionHeuristics.FixedDirectionHeuristic(TextDirectionHeuristics.FirstStrongHeuristic.FIRST_STRONG, true);
   /**
    * Built from the AnyStrongHeuristic whose allowRtl is true, with false (LTR) as the fallback.
    */
   public static final CharSequenceFilter anyStrongLtrDirection = new TextDirectionHeuristics.FixedDirectionHeuristic(TextDirectionHeuristics.AnyStrongHeuristic.ANY_STRONG_LTR, false);
   public static final CharSequenceFilter localeDirection;

   static {
      localeDirection = TextDirectionHeuristics.LocaleDirectionHeuristic.LOCALE;
   }

   // maps a Character directionality to 0 (RTL), 1 (LTR) or 2 (unknown)
   static int toDirectionCode(int directionality) {
      int code;
      // Cases follow Character's directionality constants: LEFT_TO_RIGHT (0) gives 1,
      // RIGHT_TO_LEFT (1) and RIGHT_TO_LEFT_ARABIC (2) give 0, and digits, spaces and all other
      // classes give 2; for example 'A' gives 1 and '7' gives 2.
      switch(directionality) {
      case 0:
         code = 1;
         break;
      case 1:
      case 2:
         code = 0;
         break;
      default:
         code = 2;
      }

      return code;
   }

   // like toDirectionCode, but also treats embedding and override marks as strong
   static int toDirectionCodeWithExtended(int directionality) {
      int code;
      // 14 and 15 are the left-to-right embedding and override marks, and 16 and 17 are the
      // right-to-left ones, so an explicit mark can decide the direction before any letter
      // appears.
      switch(directionality) {
      case 0:
      case 14:
      case 15:
         code = 1;
         break;
      case 1:
      case 2:
      case 16:
      case 17:
         code = 0;
         break;
      default:
         code = 2;
      }

      return code;
   }

   static class AnyStrongHeuristic implements TextDirectionHeuristics.TextDirectionAlgorithm {
      public static final TextDirectionHeuristics.AnyStrongHeuristic ANY_STRONG_LTR;
      public static final TextDirectionHeuristics.AnyStrongHeuristic ANY_STRONG_RTL = new TextDirectionHeuristics.AnyStrongHeuristic(false);
      /**
       * When true, any RTL character makes the span RTL and LTR characters are only noted; when
       * false, any LTR character makes it LTR and RTL characters are only noted.
       */
      private final boolean allowRtl;

      static {
         ANY_STRONG_LTR = new TextDirectionHeuristics.AnyStrongHeuristic(true);
      }

      private AnyStrongHeuristic(boolean allowRtl) {
         this.allowRtl = allowRtl;
      }

      @Override
      public int classify(CharSequence text, int start, int count) {
         int result = 1;
         int end = start + count;
         boolean foundOther = false;
         // start is advanced in place as the cursor. Embedding and override marks count as neutral
         // here because toDirectionCode, not the extended mapper, is used.
         for(; start < end; start++) {
            switch(TextDirectionHeuristics.toDirectionCode(Character.getDirectionality(text.charAt(start)))) {
            case 0:
               if(this.allowRtl) {
                  return 0;
               }

               foundOther = true;
               break;
            case 1:
               if(this.allowRtl) {
                  foundOther = true;
                  break;
               }

               return result;
            default:
               break;
            }
         }

         // With allowRtl true, reaching this point means no RTL character was seen, so noted LTR
         // text keeps result 1; with it false, noted RTL text gives 0. No strong character at all
         // gives 2, for example a span of only digits and spaces.
         if(foundOther) {
            if(!this.allowRtl) {
               result = 0;
            }
         } else {
            result = 2;
         }

         return result;
      }
   }

   static class FirstStrongHeuristic implements TextDirectionHeuristics.TextDirectionAlgorithm {
      public static final TextDirectionHeuristics.FirstStrongHeuristic FIRST_STRONG = new TextDirectionHeuristics.FirstStrongHeuristic();

      private FirstStrongHeuristic() {
      }

      @Override
      public int classify(CharSequence text, int start, int count) {
         int end = start + count;
         // An empty range (count 0) skips the loop and returns 2. For example, in "12 ab" the
         // digits and the space give 2 and 'a' gives 1, so the scan returns 1 without reading 'b'.
         int code = 2;

         // stop at the first character with a strong direction
         while(start < end && code == 2) {
            code = TextDirectionHeuristics.toDirectionCodeWithExtended(Character.getDirectionality(text.charAt(start)));
            start++;
         }

         return code;
      }
   }

   static class FixedDirectionHeuristic extends TextDirectionHeuristics.DirectionHeuristic {
      /**
       * This value is the whole answer when there is no algorithm, and the fallback for undecided
       * text otherwise.
       */
      private final boolean fixedValue;

      FixedDirectionHeuristic(TextDirectionHeuristics.TextDirectionAlgorithm algorithm, boolean fixedValue) {
         super(algorithm);
         this.fixedValue = fixedValue;
      }

      @Override
      protected boolean isRtlDefault() {
         return this.fixedValue;
      }
   }

   abstract static class DirectionHeuristic implements CharSequenceFilter {
      private final TextDirectionHeuristics.TextDirectionAlgorithm algorithm;

      public DirectionHeuristic(TextDirectionHeuristics.TextDirectionAlgorithm algorithm) {
         this.algorithm = algorithm;
      }

      @Override
      public boolean accept(CharSequence text, int start, int count) {
         boolean isRtl;
         // The bound is written as length - count >= start so that start + count cannot overflow.
         // For length 5, start 3 and count 3, this gives 2 < 3 and throws. Null text or a negative
         // start or count also throws IllegalArgumentException.
         if(text != null && start >= 0 && count >= 0 && text.length() - count >= start) {
            if(this.algorithm == null) {
               isRtl = this.isRtlDefault();
            } else {
               isRtl = this.resolveRtl(text, start, count);
            }

            return isRtl;
         } else {
            throw new IllegalArgumentException();
         }
      }

      protected abstract boolean isRtlDefault();

      private boolean resolveRtl(CharSequence text, int start, int count) {
         // Only 0 and 1 are decisive; any other code, including 2, falls back to isRtlDefault.
         switch(this.algorithm.classify(text, start, count)) {
         case 0:
            return true;
         case 1:
            return false;
         default:
            return this.isRtlDefault();
         }
      }
   }

   static class LocaleDirectionHeuristic extends TextDirectionHeuristics.DirectionHeuristic {
      public static final TextDirectionHeuristics.LocaleDirectionHeuristic LOCALE = new TextDirectionHeuristics.LocaleDirectionHeuristic();

      public LocaleDirectionHeuristic() {
         // With a null algorithm, accept always uses isRtlDefault, so the text never affects the
         // result.
         super((TextDirectionHeuristics.TextDirectionAlgorithm)null);
      }

      @Override
      protected boolean isRtlDefault() {
         boolean isRtl;
         // Evaluated on every call, so a change to Locale.getDefault takes effect immediately;
         // only a reported layout direction of 1 yields true.
         if(LayoutDirectionUtil.getLayoutDirection(Locale.getDefault()) == 1) {
            isRtl = true;
         } else {
            isRtl = false;
         }

         return isRtl;
      }
   }

   interface TextDirectionAlgorithm {
      /**
       * Implementations return 0 for RTL, 1 for LTR and 2 when the span decides nothing, as
       * resolveRtl expects. start and count have already been validated by accept.
       */
      int classify(CharSequence text, int start, int count);
   }
}
