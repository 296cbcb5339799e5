package unnamed;

import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.util.ArrayList;
import java.util.List;

/**
 * Shape of a pickup area (an S2 polygon), held by the area that it outlines.
 */
public final class S2Polygon {
    private final List<UnitVector[]> loops = new ArrayList<>();

    /**
     * Reads the lossless (version 1) S2 polygon encoding: per loop its vertices as little-endian
     * x, y, z doubles. Other versions throw IOException.
     */
    public static S2Polygon decode(InputStream input) throws IOException {
        DataInputStream in = new DataInputStream(input);
        if (in.readByte() != 1) {
            throw new IOException("Unsupported S2Polygon encoding version");
        }
        in.readByte(); // owns loops
        in.readByte(); // has holes
        S2Polygon polygon = new S2Polygon();
        int numLoops = readInt(in);
        for (int i = 0; i < numLoops; i++) {
            if (in.readByte() != 1) {
                throw new IOException("Unsupported S2Loop encoding version");
            }
            UnitVector[] vertices = new UnitVector[readInt(in)];
            for (int j = 0; j < vertices.length; j++) {
                vertices[j] = new UnitVector(readDouble(in), readDouble(in), readDouble(in));
            }
            in.readByte(); // origin inside
            readInt(in); // depth
            in.readByte(); // bound version
            for (int k = 0; k < 4; k++) {
                readDouble(in); // bound lat/lng
            }
            polygon.loops.add(vertices);
        }
        return polygon;
    }

    /** True when the point lies inside an odd number of loops (holes cancel their shell). */
    public boolean contains(UnitVector point) {
        double lat = Math.atan2(point.z, Math.hypot(point.x, point.y));
        double lng = Math.atan2(point.y, point.x);
        boolean inside = false;
        for (UnitVector[] loop : loops) {
            for (int i = 0, j = loop.length - 1; i < loop.length; j = i++) {
                double latI = Math.atan2(loop[i].z, Math.hypot(loop[i].x, loop[i].y));
                double lngI = Math.atan2(loop[i].y, loop[i].x);
                double latJ = Math.atan2(loop[j].z, Math.hypot(loop[j].x, loop[j].y));
                double lngJ = Math.atan2(loop[j].y, loop[j].x);
                if ((latI > lat) != (latJ > lat) && lng < (lngJ - lngI) * (lat - latI) / (latJ - latI) + lngI) {
                    inside = !inside;
                }
            }
        }
        return inside;
    }

    private static int readInt(DataInputStream in) throws IOException {
        byte[] b = new byte[4];
        in.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getInt();
    }

    private static double readDouble(DataInputStream in) throws IOException {
        byte[] b = new byte[8];
        in.readFully(b);
        return ByteBuffer.wrap(b).order(ByteOrder.LITTLE_ENDIAN).getDouble();
    }
}
