/*
 * Joins byte strings as a binary tree and keeps it close to balanced, measured against a table of
 * Fibonacci lengths per depth. concatenate decides how to join: flatten short results into one
 * array, reuse or rotate a left rope, add a plain node, or rebuild through a stack helper. Reads
 * route by leftLength to one child or, when a range crosses the split, run on the left part first
 * and hand its result to the right. Equality walks the leaf pieces of both strings side by side.
 */
package unnamed;

import java.io.IOException;
import java.io.InvalidObjectException;
import java.io.ObjectInputStream;
import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import app.core.ByteCursor;
import app.core.ByteWriter;
import app.core.PieceIterator;
import app.core.RopeByteIterator;
import app.core.SpannableTextUtils;

/**
 * 表示由两个或多个子字符串生成的字节化字符串。这通过串联非常大的字符串和子字符串，而不必复制它们来降低复杂性。这是使用“绳索”数据结构表示的。
 */
public final class RopeByteString extends ByteString {
  static ByteString concatenate(ByteString left, ByteString right) {
    // An empty side is skipped, so joining with an empty string returns the other one as is.
    if (right.size() == 0) return left;
    if (left.size() == 0) return right;
    int leftRightSize = left.size() + right.size();
    // Short results are flattened: 50 bytes plus 60 bytes gives one 110-byte array.
    if (leftRightSize < 128) {
      return concatenateBytes(left, right);
    } else if (left instanceof RopeByteString) {
      RopeByteString leftRope = (RopeByteString) left;
      // A left rope with a small right child absorbs the new bytes into that child, e.g. 20 + 30
      // bytes become one 50-byte leaf beside the old left child.
      if (leftRope.right.size() + right.size() < 128) {
        return
            new RopeByteString(
                leftRope.left, concatenateBytes(leftRope.right, right));
      }
      // When the left rope leans left and is deeper than right, it rotates: right joins the left
      // rope's right child, keeping the depth from growing.
      if (leftRope.left.depth() > leftRope.right.depth()
          && leftRope.depth() > right.depth()) {
        return new RopeByteString(leftRope.left, new RopeByteString(leftRope.right, right));
      }
    }
    int newDepth = Math.max(left.depth(), right.depth()) + 1;
    // A plain node is kept only if long enough for its depth: newDepth 11 needs at least
    // fibonacciLengths[11] = 233 bytes, so 200 bytes go to the rebuild below.
    if (leftRightSize >= fibonacciLengths[newDepth]) {
      return new RopeByteString(left, right);
    }
    // 长度不足以支撑新深度时，拆分后重新组合成平衡的树
    SpannableTextUtils pos = new SpannableTextUtils((byte) 0);
    pos.pushByteString(left);
    pos.pushByteString(right);
    // Each popped piece is joined on the left of the result so far, so the piece popped first ends
    // up rightmost.
    ByteString soFar = pos.stack.pop();
    while (!pos.stack.isEmpty()) {
      ByteString next = pos.stack.pop();
      soFar = new RopeByteString(next, soFar);
    }
    return soFar; 
  }

  private static ByteString concatenateBytes(ByteString left, ByteString right) {
    int leftSize = left.size();
    int rightSize = right.size();
    byte[] bytes = new byte[leftSize + rightSize];
    left.copyTo(bytes, 0, 0, leftSize);
    right.copyTo(bytes, 0, leftSize, rightSize);
    return ByteString.wrap(bytes); 
  }

  private final ByteString left;
  private final ByteString right;

  private final int totalLength;

  private final int leftLength;

  private final int depth;

  private RopeByteString(ByteString left, ByteString right) {
    this.left = left;
    this.right = right;
    this.leftLength = left.size();
    this.totalLength = leftLength + right.size();
    this.depth = Math.max(left.depth(), right.depth()) + 1;
  }

  @Override
  public byte byteAt(int index) {
    // Checks the index against the whole length once; internalByteAt then recurses without checks,
    // e.g. with leftLength 100, index 130 reads byte 30 of right.
    checkIndex(index, totalLength);
    return internalByteAt(index);
  }

  @Override
  byte internalByteAt(int index) {
    return index < leftLength
        ? left.internalByteAt(index)
        : right.internalByteAt(index - leftLength);
  }

  @Override
  public int size() {
    return totalLength;
  }

  @SuppressWarnings("FromIterableWithToString")
  @Override
  public Iterator iterator() {
    return iterator2();
  }

  @Override
  public ByteCursor iterator2() {
    return new RopeByteIterator(this);
  }

  @Override
  protected int depth() {
    return depth;
  }

  @Override
  protected boolean isBalanced() {
    // Depth 4 counts as balanced from 8 bytes up, since fibonacciLengths[4] is 8.
    return totalLength >= fibonacciLengths[depth];
  }

  @Override
  public ByteString substring(int beginIndex, int endIndex) {
    // With leftLength 100, substring(90, 110) spans both children and becomes a new rope of left
    // bytes 90 to 100 and right bytes 0 to 10.
    int substringLength = checkRange(beginIndex, endIndex, totalLength);
    if (substringLength == 0) {
      return ByteString.EMPTY;
    }
    if (substringLength == totalLength) {
      return this;
    }
    if (endIndex <= leftLength) {
      return left.substring(beginIndex, endIndex);
    }
    if (beginIndex >= leftLength) {
      return right.substring(beginIndex - leftLength, endIndex - leftLength); 
    }
    ByteString leftSub = left.substring(beginIndex, left.size());
    ByteString rightSub = right.substring(0, endIndex - leftLength);
    return new RopeByteString(leftSub, rightSub);
  }

  @Override
  protected void copyToInternal(
      byte[] target, int sourceOffset, int targetOffset, int numberToCopy) {
    if (sourceOffset + numberToCopy <= leftLength) {
      left.copyToInternal(target, sourceOffset, targetOffset, numberToCopy);
    } else if (sourceOffset >= leftLength) {
      right.copyToInternal(target, sourceOffset - leftLength, targetOffset, numberToCopy);
    } else {
      // This local shadows the field and counts the bytes taken from left: leftLength 100,
      // sourceOffset 95 and 10 bytes give 5 from left and 5 from right at targetOffset + 5.
      int leftLength = this.leftLength - sourceOffset;
      left.copyToInternal(target, sourceOffset, targetOffset, leftLength);
      right.copyToInternal(
          target, 0 /* sourceOffset */, targetOffset + leftLength, numberToCopy - leftLength);
    }
  }

  @Override
  void writeTo(ByteWriter writer) throws IOException {
    left.writeTo(writer);
    right.writeTo(writer);
  }

  @Override
  protected String toStringInternal(Charset charset) {
    // Flattens the whole rope first, so a multi-byte character split across children decodes as
    // one.
    return new String(toByteArray(), charset);
  }

  @Override
  public boolean isValidUtf8() {
    // The left side's ending state is fed into the right; only a final state of 0 counts as valid.
    int leftPartial = left.partialIsValidUtf8(0, 0, leftLength);
    int state = right.partialIsValidUtf8(leftPartial, 0, right.size());
    return state == 0;
  }

  @Override
  protected int partialIsValidUtf8(int state, int offset, int length) {
    if (offset + length <= leftLength) {
      // 跨度仅在左侧子树中，因此dispatch。
      return left.partialIsValidUtf8(state, offset, length);
    } else if (offset >= leftLength) {
      // 跨度仅在右侧子树中，因此dispatch。
      return right.partialIsValidUtf8(state, offset - leftLength, length);
    } else {
      // 跨度穿越分支的边界，需要把左侧的结果接着交给右侧。
      int toIndex = leftLength - offset;
      int leftPartial = left.partialIsValidUtf8(state, offset, toIndex);
      return right.partialIsValidUtf8(leftPartial, 0, length - toIndex);
    }
  }

  @Override public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ByteString)) {
      return false;
    }
    ByteString byteString = (ByteString) o;
    if (totalLength != byteString.size()) {
      return false;
    } else if (totalLength == 0) {
      // 两者长度都为0，因此两者都为空。
      return true;
    }

    int thisHash = peekCachedHashCode();
    int thatHash = byteString.peekCachedHashCode();
    // A zero hash is treated as not yet computed, so hashes only reject when both are known and
    // differ.
    if (thisHash != 0 && thatHash != 0 && thisHash != thatHash) {
      return false;
    }

    return equalsFragments(byteString);
  }

  /**
   * Both strings are walked as leaf pieces; each round compares the bytes both current pieces
   * still have. With this in pieces of 4 and 6 and the other as one 10-byte piece, the first round
   * compares 4 bytes and moves this to its next piece, the second compares that piece's 6 bytes
   * against the other from offset 4.
   */
  private boolean equalsFragments(ByteString other) {
    int thisOffset = 0;
    Iterator<LeafByteString> thisIter = new PieceIterator(this, (byte) 0);
    LeafByteString thisString = thisIter.next();
    int thatOffset = 0;
    Iterator<LeafByteString> thatIter = new PieceIterator(other, (byte) 0);
    LeafByteString thatString = thatIter.next();
    int pos = 0;
    while (true) {
      int thisRemaining = thisString.size() - thisOffset;
      int thatRemaining = thatString.size() - thatOffset;
      int bytesToCompare = Math.min(thisRemaining, thatRemaining);
      boolean stillEqual =
          (thisOffset == 0)
          ? thisString.equalsRange(thatString, thatOffset, bytesToCompare)
          : thatString.equalsRange(thisString, thisOffset, bytesToCompare);
      if (!stillEqual) {
        return false;
      }
      pos += bytesToCompare;
      // Reaching totalLength exactly ends with true; going past it throws IllegalStateException.
      if (pos >= totalLength) {
        if (pos == totalLength) {
          return true;
        }
        throw new IllegalStateException();
      }
      if (bytesToCompare == thisRemaining) {
        thisOffset = 0;
        thisString = thisIter.next();
      } else {
        thisOffset += bytesToCompare;
      }
      if (bytesToCompare == thatRemaining) {
        thatOffset = 0;
        thatString = thatIter.next();
      } else {
        thatOffset += bytesToCompare;
      }
    }
  }

  @Override
  protected int partialHash(int h, int offset, int length) {
    // Same split as partialIsValidUtf8: the hash from the left part seeds the hash of the right
    // part.
    if (offset + length <= leftLength) {
      return left.partialHash(h, offset, length);
    } else if (offset >= leftLength) {
      return right.partialHash(h, offset - leftLength, length);
    } else {
      int toIndex = this.leftLength - offset;
      int leftPartial = left.partialHash(h, offset, toIndex);
      return right.partialHash(leftPartial, 0 /* offset */, length - toIndex);
    }
  }

  /**
   * Serialization writes a flat copy of the bytes instead of the tree.
   */
  Object writeReplace() {
    return ByteString.wrap(toByteArray());
  }

  /**
   * 不允许直接反序列化；序列化时由 writeReplace 换成普通字节串。
   */
  private void readObject(ObjectInputStream in)
      throws IOException {
    throw new InvalidObjectException(
        "RopeByteStream instances are not to be serialized directly");
  }

  /** 斐波那契数列，以 Integer.MAX_VALUE 结尾，用于判断各深度下是否平衡。 */
  private static final int[] fibonacciLengths;

  static {
    List<Integer> numbers = new ArrayList<Integer>();
    int f1 = 1;
    int f2 = 1;
    // Stops once f2 overflows to a non-positive int; MAX_VALUE is then appended as the last entry.
    // The table starts 1, 2, 3, 5, 8.
    while (f2 > 0) {
      numbers.add(Integer.valueOf(f2));
      int temp = f1 + f2;
      f1 = f2;
      f2 = temp;
    }
    numbers.add(Integer.valueOf(Integer.MAX_VALUE));
    fibonacciLengths = new int[numbers.size()];
    for (int i = 0; i < fibonacciLengths.length; i++) {
      fibonacciLengths[i] = numbers.get(i).intValue();
    }
  }

  private static final long serialVersionUID = 1L;

  public RopeByteString(ByteString byteString, ByteString byteString2, byte b) { this(byteString, byteString2); }

  /**
   * These accessors return the fields themselves; Fib hands out the shared array, not a copy.
   */
  public static ByteString Left(RopeByteString ropeByteString) { return ropeByteString.left; }

  public static ByteString Right(RopeByteString ropeByteString) { return ropeByteString.right; }

  public static int[] Fib() { return RopeByteString.fibonacciLengths; }
}
