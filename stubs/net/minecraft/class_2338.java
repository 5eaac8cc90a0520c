// Stand-in for Minecraft's BlockPos (class_2338); see README.
package net.minecraft;

/** An immutable block position; class_2339 is the mutable variant. */
public class class_2338 extends class_2382 {
    public static final class_2338 field_10980 = new class_2338(0, 0, 0);

    /** Codec: the position as a list of three ints [x, y, z]. */
    public static final com.mojang.serialization.Codec<class_2338> field_25064 = com.mojang.serialization.Codec.INT.listOf().xmap(
            l -> new class_2338(l.get(0), l.get(1), l.get(2)),
            p -> java.util.List.of(p.method_10263(), p.method_10264(), p.method_10260()));

    /** Packet codec: the position packed into one long. */
    public static final class_9139<class_2540, class_2338> field_48404 = class_9139.method_56437(
            (buf, pos) -> buf.method_52974(pos.method_10063()),
            buf -> method_10092(buf.readLong()));

    public class_2338(int x, int y, int z) {
        super(x, y, z);
    }

    /** Block containing the given point (coordinates floored). */
    public static class_2338 method_49638(class_243 pos) {
        return new class_2338((int) Math.floor(pos.field_1352), (int) Math.floor(pos.field_1351), (int) Math.floor(pos.field_1350));
    }

    // packing into one long: 26 bits x, 26 bits z, 12 bits y
    public long method_10063() {
        return ((long) x & 0x3FFFFFFL) << 38 | ((long) z & 0x3FFFFFFL) << 12 | ((long) y & 0xFFFL);
    }

    public static class_2338 method_10092(long packed) {
        int x = (int) (packed >> 38);
        int y = (int) (packed << 52 >> 52);
        int z = (int) (packed << 26 >> 38);
        return new class_2338(x, y, z);
    }

    public class_2338 method_10062() {
        return this;
    }

    public class_2339 method_25503() {
        return new class_2339(x, y, z);
    }

    public class_2338 method_10069(int dx, int dy, int dz) {
        // On a class_2339 a zero offset returns that mutable object itself here; Minecraft's
        // BlockPos.Mutable overrides add and the offset methods to return an immutable copy.
        return dx == 0 && dy == 0 && dz == 0 ? this : new class_2338(method_10263() + dx, method_10264() + dy, method_10260() + dz);
    }

    public class_2338 method_10059(class_2382 v) {
        return method_10069(-v.method_10263(), -v.method_10264(), -v.method_10260());
    }

    /** Every position of the box between the two corners (inclusive), x fastest, then y, then z. */
    public static Iterable<class_2338> method_10097(class_2338 a, class_2338 b) {
        // This builds every position up front as a new immutable object, whereas Minecraft's
        // BlockPos.iterate walks the box lazily and hands back one mutable position it keeps
        // reusing, so keeping elements without toImmutable works here but not there.
        int minX = Math.min(a.x, b.x), minY = Math.min(a.y, b.y), minZ = Math.min(a.z, b.z);
        int maxX = Math.max(a.x, b.x), maxY = Math.max(a.y, b.y), maxZ = Math.max(a.z, b.z);
        java.util.List<class_2338> out = new java.util.ArrayList<>();
        for (int z = minZ; z <= maxZ; z++)
            for (int y = minY; y <= maxY; y++)
                for (int x = minX; x <= maxX; x++) out.add(new class_2338(x, y, z));
        return out;
    }

    public class_2338 method_10081(class_2382 v) {
        return method_10069(v.method_10263(), v.method_10264(), v.method_10260());
    }

    public class_2338 method_10079(class_2350 dir, int n) {
        return method_10069(dir.method_10148() * n, dir.method_10164() * n, dir.method_10165() * n);
    }

    public class_2338 method_10093(class_2350 dir) {
        return method_10079(dir, 1);
    }

    public class_2338 method_10084() { return method_10086(1); }
    public class_2338 method_10074() { return method_10087(1); }
    public class_2338 method_10086(int n) { return method_10069(0, n, 0); }
    public class_2338 method_10087(int n) { return method_10069(0, -n, 0); }
    public class_2338 method_10076(int n) { return method_10069(0, 0, -n); }
    public class_2338 method_10077(int n) { return method_10069(0, 0, n); }
    public class_2338 method_10088(int n) { return method_10069(-n, 0, 0); }
    public class_2338 method_10089(int n) { return method_10069(n, 0, 0); }

    public class_2338 method_33096(int y) {
        return new class_2338(method_10263(), y, method_10260());
    }

    /** Centre of the block as a Vec3d. */
    public class_243 method_46558() {
        return class_243.method_24953(this);
    }

    /** Mutable block position: setters change this object in place. */
    public static class class_2339 extends class_2338 {
        public class_2339() {
            super(0, 0, 0);
        }

        public class_2339(int x, int y, int z) {
            super(x, y, z);
        }

        public class_2339 method_10103(int x, int y, int z) {
            this.x = x;
            this.y = y;
            this.z = z;
            return this;
        }

        public class_2339 method_10101(class_2382 pos) {
            return method_10103(pos.method_10263(), pos.method_10264(), pos.method_10260());
        }

        public class_2339 method_10098(class_2350 dir) {
            return method_10103(x + dir.method_10148(), y + dir.method_10164(), z + dir.method_10165());
        }

        @Override
        public class_2338 method_10062() {
            return new class_2338(x, y, z);
        }
    }
}
