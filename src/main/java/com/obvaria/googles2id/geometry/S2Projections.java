package com.obvaria.googles2id.geometry;

import app.core.PlanarPoint;
import app.core.Vector3;

/**
 * Cube-face projections of the S2 cell scheme (quadratic projection): which face a unit-sphere
 * point falls on, its (u, v) coordinates on that face, and the cell-space coordinate s in [-1, 1]
 * for a u or v value.
 */
public final strictfp class S2Projections {
    private S2Projections() {
    }

    /**
     * The face whose axis has the largest absolute component: 0, 1, 2 for +x, +y, +z and 3, 4, 5
     * for -x, -y, -z.
     */
    public static int xyzToFace(Vector3 p) {
        int face;
        double ax = Math.abs(p.x);
        double ay = Math.abs(p.y);
        double az = Math.abs(p.z);
        double value;
        if (ax > ay) {
            if (ax > az) {
                face = 0;
                value = p.x;
            } else {
                face = 2;
                value = p.z;
            }
        } else if (ay > az) {
            face = 1;
            value = p.y;
        } else {
            face = 2;
            value = p.z;
        }
        return value < 0 ? face + 3 : face;
    }

    /**
     * The (u, v) coordinates of a point on the given face; the point must lie on that face.
     */
    public static PlanarPoint faceXyzToUv(int face, Vector3 p) {
        switch (face) {
            case 0:
                return new PlanarPoint(p.y / p.x, p.z / p.x);
            case 1:
                return new PlanarPoint(-p.x / p.y, p.z / p.y);
            case 2:
                return new PlanarPoint(-p.x / p.z, -p.y / p.z);
            case 3:
                return new PlanarPoint(p.z / p.x, p.y / p.x);
            case 4:
                return new PlanarPoint(p.z / p.y, -p.x / p.y);
            default:
                return new PlanarPoint(-p.y / p.z, -p.x / p.z);
        }
    }

    /**
     * Quadratic u-to-s mapping, with s in [-1, 1] for u in [-1, 1].
     */
    public static double uvToSt(double u) {
        if (u >= 0) {
            return Math.sqrt(1 + 3 * u) - 1;
        }
        return 1 - Math.sqrt(1 - 3 * u);
    }
}
