// Stand-in for SmartCropper's SmartCropper (native edge detector, not served here): finds a light
// page on a darker background in plain Java and warps a quad into a new bitmap.
package me.pqpo.smartcropperlib;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.Point;

/**
 * Samples the bitmap down to at most 320 samples on its long side, splits light from dark with
 * Otsu's threshold, keeps the largest light 4-connected region, and takes four corners from that
 * region's convex hull. crop then warps those corners onto an upright rectangle. When the contrast
 * is too low, the region too small or the hull lacks four usable corners, scan returns the -1
 * corners.
 */
public final class SmartCropper {

    private static final int WORK_SIZE = 320;

    private SmartCropper() {
    }

    /** The detector here needs no model, so there is nothing to load. */
    public static void buildImageDetector(Context context) {
    }

    /**
     * Corners of the largest light region, in the order top-left, top-right, bottom-right,
     * bottom-left. When no page stands out, the first point has x = -1.
     */
    public static Point[] scan(Bitmap bitmap) {
        int w = bitmap.getWidth(), h = bitmap.getHeight();
        int step = Math.max(1, (Math.max(w, h) + WORK_SIZE - 1) / WORK_SIZE);
        int sw = (w + step - 1) / step, sh = (h + step - 1) / step;
        int[] gray = new int[sw * sh];
        int[] row = new int[w];
        int[] hist = new int[256];
        for (int y = 0; y < sh; y++) {
            bitmap.getPixels(row, 0, w, 0, y * step, w, 1);
            for (int x = 0; x < sw; x++) {
                int c = row[x * step];
                int g = (((c >> 16) & 0xff) * 299 + ((c >> 8) & 0xff) * 587 + (c & 0xff) * 114) / 1000;
                gray[y * sw + x] = g;
                hist[g]++;
            }
        }
        int t = otsu(hist, sw * sh);
        if (t < 0) {
            return notFound();
        }
        boolean[] page = largestComponent(gray, sw, sh, t);
        if (page == null) {
            return notFound();
        }
        int[][] hull = hull(page, sw, sh);
        double[][] quad = quad(hull);
        if (quad == null || area(quad) < 0.05 * sw * sh) {
            return notFound();
        }
        Point[] points = new Point[4];
        for (int i = 0; i < 4; i++) {
            int x = (int) Math.round(quad[i][0] * step + step / 2.0);
            int y = (int) Math.round(quad[i][1] * step + step / 2.0);
            points[i] = new Point(Math.min(Math.max(x, 0), w - 1), Math.min(Math.max(y, 0), h - 1));
        }
        return points;
    }

    /** Maps the quad (TL, TR, BR, BL) onto a rectangle of its mean side lengths. */
    public static Bitmap crop(Bitmap bitmap, Point[] points) {
        int width = (int) Math.round((dist(points[0], points[1]) + dist(points[3], points[2])) / 2);
        int height = (int) Math.round((dist(points[0], points[3]) + dist(points[1], points[2])) / 2);
        width = Math.max(width, 1);
        height = Math.max(height, 1);
        float[] src = {points[0].x, points[0].y, points[1].x, points[1].y,
                points[2].x, points[2].y, points[3].x, points[3].y};
        float[] dst = {0, 0, width, 0, width, height, 0, height};
        Matrix matrix = new Matrix();
        matrix.setPolyToPoly(src, 0, dst, 0, 4);
        Bitmap out = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        new Canvas(out).drawBitmap(bitmap, matrix, new Paint(Paint.FILTER_BITMAP_FLAG | Paint.ANTI_ALIAS_FLAG));
        return out;
    }

    private static Point[] notFound() {
        return new Point[]{new Point(-1, -1), new Point(-1, -1), new Point(-1, -1), new Point(-1, -1)};
    }

    private static double dist(Point a, Point b) {
        return Math.hypot(a.x - b.x, a.y - b.y);
    }

    /** Otsu's threshold, or -1 when the two classes lie too close to tell a page from its ground. */
    private static int otsu(int[] hist, int total) {
        double sum = 0;
        for (int i = 0; i < 256; i++) sum += i * (double) hist[i];
        double sumB = 0, best = -1;
        int wB = 0, t = -1;
        double meanGap = 0;
        for (int i = 0; i < 256; i++) {
            wB += hist[i];
            if (wB == 0) continue;
            int wF = total - wB;
            if (wF == 0) break;
            sumB += i * (double) hist[i];
            double mB = sumB / wB, mF = (sum - sumB) / wF;
            double between = (double) wB * wF * (mB - mF) * (mB - mF);
            if (between > best) {
                best = between;
                t = i;
                meanGap = mF - mB;
            }
        }
        return meanGap < 24 ? -1 : t;
    }

    /** The largest 4-connected region brighter than t, or null when it covers under 5%. */
    private static boolean[] largestComponent(int[] gray, int sw, int sh, int t) {
        int[] label = new int[sw * sh];
        int[] stack = new int[sw * sh];
        int bestLabel = 0, bestSize = 0, next = 0;
        for (int start = 0; start < gray.length; start++) {
            if (gray[start] <= t || label[start] != 0) continue;
            next++;
            int size = 0, top = 0;
            stack[top++] = start;
            label[start] = next;
            while (top > 0) {
                int p = stack[--top];
                size++;
                int x = p % sw, y = p / sw;
                if (x > 0) top = push(gray, label, stack, top, p - 1, t, next);
                if (x < sw - 1) top = push(gray, label, stack, top, p + 1, t, next);
                if (y > 0) top = push(gray, label, stack, top, p - sw, t, next);
                if (y < sh - 1) top = push(gray, label, stack, top, p + sw, t, next);
            }
            if (size > bestSize) {
                bestSize = size;
                bestLabel = next;
            }
        }
        if (bestSize < 0.05 * sw * sh) return null;
        boolean[] page = new boolean[sw * sh];
        for (int i = 0; i < page.length; i++) page[i] = label[i] == bestLabel;
        return page;
    }

    private static int push(int[] gray, int[] label, int[] stack, int top, int p, int t, int l) {
        if (gray[p] > t && label[p] == 0) {
            label[p] = l;
            stack[top++] = p;
        }
        return top;
    }

    /** Convex hull (monotone chain) of each row's leftmost and rightmost region pixels. */
    private static int[][] hull(boolean[] page, int sw, int sh) {
        int[][] pts = new int[2 * sh][];
        int n = 0;
        for (int y = 0; y < sh; y++) {
            int l = -1, r = -1;
            for (int x = 0; x < sw; x++) {
                if (page[y * sw + x]) {
                    if (l < 0) l = x;
                    r = x;
                }
            }
            if (l >= 0) {
                pts[n++] = new int[]{l, y};
                if (r != l) pts[n++] = new int[]{r, y};
            }
        }
        int[][] sorted = java.util.Arrays.copyOf(pts, n);
        java.util.Arrays.sort(sorted, (a, b) -> a[0] != b[0] ? a[0] - b[0] : a[1] - b[1]);
        int[][] h = new int[2 * n + 1][];
        int k = 0;
        for (int i = 0; i < n; i++) {
            while (k >= 2 && cross(h[k - 2], h[k - 1], sorted[i]) <= 0) k--;
            h[k++] = sorted[i];
        }
        for (int i = n - 2, lower = k + 1; i >= 0; i--) {
            while (k >= lower && cross(h[k - 2], h[k - 1], sorted[i]) <= 0) k--;
            h[k++] = sorted[i];
        }
        return java.util.Arrays.copyOf(h, Math.max(k - 1, 0));
    }

    private static long cross(int[] o, int[] a, int[] b) {
        return (long) (a[0] - o[0]) * (b[1] - o[1]) - (long) (a[1] - o[1]) * (b[0] - o[0]);
    }

    /**
     * Four hull points spanning the largest area: the hull's diameter, then the farthest point on
     * each side of it. Ordered TL, TR, BR, BL (clockwise on screen, starting nearest the origin).
     */
    private static double[][] quad(int[][] hull) {
        if (hull.length < 4) return null;
        int a = 0, c = 0;
        long far = -1;
        for (int i = 0; i < hull.length; i++) {
            for (int j = i + 1; j < hull.length; j++) {
                long dx = hull[i][0] - hull[j][0], dy = hull[i][1] - hull[j][1];
                if (dx * dx + dy * dy > far) {
                    far = dx * dx + dy * dy;
                    a = i;
                    c = j;
                }
            }
        }
        int b = -1, d = -1;
        long maxB = 0, maxD = 0;
        for (int i = 0; i < hull.length; i++) {
            long s = cross(hull[a], hull[c], hull[i]);
            if (s > maxB) {
                maxB = s;
                b = i;
            } else if (-s > maxD) {
                maxD = -s;
                d = i;
            }
        }
        if (b < 0 || d < 0) return null;
        double[][] q = {toD(hull[a]), toD(hull[b]), toD(hull[c]), toD(hull[d])};
        double cx = 0, cy = 0;
        for (double[] p : q) {
            cx += p[0] / 4;
            cy += p[1] / 4;
        }
        final double fx = cx, fy = cy;
        java.util.Arrays.sort(q, (p1, p2) -> Double.compare(Math.atan2(p1[1] - fy, p1[0] - fx), Math.atan2(p2[1] - fy, p2[0] - fx)));
        int first = 0;
        for (int i = 1; i < 4; i++) {
            if (q[i][0] + q[i][1] < q[first][0] + q[first][1]) first = i;
        }
        double[][] ordered = new double[4][];
        for (int i = 0; i < 4; i++) ordered[i] = q[(first + i) % 4];
        return ordered;
    }

    private static double[] toD(int[] p) {
        return new double[]{p[0], p[1]};
    }

    private static double area(double[][] q) {
        double s = 0;
        for (int i = 0; i < 4; i++) {
            s += q[i][0] * q[(i + 1) % 4][1] - q[(i + 1) % 4][0] * q[i][1];
        }
        return Math.abs(s) / 2;
    }
}
