package com.weldarex.network.Trail;

/**
 * 拖尾生成点（锚点）偏移。
 *
 * <p>三个分量均为<strong>局部空间</strong>（非世界空间）的方块单位，
 * 由 {@link #toWorldOffset} 按实体朝向（yaw）旋转到世界空间。</p>
 *
 * @param forward 沿实体朝向的前后偏移（方块单位）
 * @param up      竖直偏移（方块单位，正 = 向上，负 = 向下）
 * @param right   与朝向正交的横向偏移（方块单位）
 */
public record TrailAnchor(double forward, double up, double right) {

    /** 无偏移 */
    public static final TrailAnchor NONE = new TrailAnchor(0.0, 0.0, 0.0);

    public static TrailAnchor of(double forward, double up, double right) {
        return new TrailAnchor(forward, up, right);
    }

    public TrailAnchor withForward(double f) { return new TrailAnchor(f, up, right); }
    public TrailAnchor withUp(double u)      { return new TrailAnchor(forward, u, right); }
    public TrailAnchor withRight(double r)   { return new TrailAnchor(forward, up, r); }

    /** 是否为零偏移（无锚点） */
    public boolean isZero() {
        // Exact comparison: -0.0 also counts as zero, but any tiny non-zero component still goes
        // through the rotation.
        return forward == 0.0 && up == 0.0 && right == 0.0;
    }

    /**
     * 将局部偏移按实体 yaw 旋转到世界空间；零偏移直接返回零向量。
     *
     * @param entity 持有者实体（提供 yaw）
     * @return 世界空间偏移向量
     */
    public net.minecraft.class_243 toWorldOffset(net.minecraft.class_1297 entity) {
        // Skipping the trig here is why isZero must stay an exact check. Callers get the shared
        // zero vector and not a new one.
        if (isZero()) return net.minecraft.class_243.field_1353;

        double yawRad = Math.toRadians(entity.method_36454());
        double sinY = Math.sin(yawRad);
        double cosY = Math.cos(yawRad);

        // 绕竖直轴按 yaw 旋转 forward / right 分量，up 保持竖直
        double dx = -sinY * forward - cosY * right;
        // Example: at yaw 0, forward 1 becomes dz 1 and right 1 becomes dx -1. At yaw 90, forward 1
        // becomes dx -1 and right 1 becomes dz -1.
        double dz =  cosY * forward - sinY * right;
        return new net.minecraft.class_243(dx, up, dz);
    }
}
