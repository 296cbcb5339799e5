// Stand-in for the protobuf runtime's CodedOutputStream (renamed copy, not served in this form): only the members this app calls.
package unnamed;

import app.core.Message;

import java.io.IOException;

public abstract class ProtoWriter {
    /** The field writer wrapping this output; set by the writer itself. */
    public Object fieldWriter;

    public abstract void writeTag(int fieldNumber, int wireType) throws IOException;

    public abstract void writeRawEntry(int fieldNumber, ByteData value) throws IOException;

    public abstract void writeMessageEntry(int fieldNumber, Message value) throws IOException;
}
