/*
 * Adapts a LayoutDelegate to the TimeSpan interface. Most operations are forwarded to the
 * delegate's nodeCoordinator after the packed offset argument is shifted by getPositionInRoot.
 * Offsets are longs holding x in the upper 32 bits and y in the lower 32.
 * calculatePositionInAncestor does the main work: for another wrapper it measures through their
 * common ancestor, or through both roots when they share none; for any other ancestor it goes
 * through this node's root.
 */
package unnamed;

public final class LayoutCoordinatesWrapper implements TimeSpan {

    public final LayoutDelegate layoutNode;

    public LayoutCoordinatesWrapper(LayoutDelegate layoutNode) {
        this.layoutNode = layoutNode;
    }

    @Override
    public final long addOffset(TimeSpan source, long relativeToSource) {
        // The source is treated as the ancestor, so this is the same value
        // calculatePositionInAncestor returns.
        long positionInAncestor = calculatePositionInAncestor(source, relativeToSource);
        return positionInAncestor;
    }

    @Override
    public final RangeResult rangeTo(TimeSpan sourceCoordinates, boolean clipBounds) {
        // No root shift is applied here, unlike subtractOffset, scaleBy and clampTo.
        return this.layoutNode.nodeCoordinator.rangeTo(sourceCoordinates, clipBounds);
    }

    @Override
    public final long subtractOffset(long parentOffset) {
        // The parentOffset argument is shifted by the position in root before being passed on.
        return this.layoutNode.nodeCoordinator.subtractOffset(ColorSpaceValue.plus(parentOffset, getPositionInRoot()));
    }

    /**
     * The result is the difference between two measures of the root at origin: one taken along the
     * wrapper path to root.outerWrapper, the other along the coordinator chain. subtractOffset,
     * scaleBy and clampTo add this value to their argument.
     */
    public final long getPositionInRoot() {
        LayoutDelegate root = RootNodeUtils.findRoot(this.layoutNode);
        return ColorSpaceValue.minus(calculatePositionInAncestor(root.outerWrapper, 0L),
                this.layoutNode.nodeCoordinator.localPositionOf(root.nodeCoordinator, 0L));
    }

    public final long calculatePositionInAncestor(TimeSpan ancestor, long relativeToAncestor) {
        if (ancestor instanceof LayoutCoordinatesWrapper) {
            final LayoutDelegate that = ((LayoutCoordinatesWrapper) ancestor).layoutNode;

            NodeCoordinator thatCoordinator = that.nodeCoordinator;
            // The other node's coordinator is made attached before the common ancestor is searched
            // for.
            thatCoordinator.ensureAttached();

            LayoutDelegate common = this.layoutNode.nodeCoordinator.findCommonAncestor(thatCoordinator).getDelegateOrNull();
            if (common != null) {
                // The value is the other node's position in the common ancestor, plus the unpacked
                // relative offset, minus this node's position there. For example, with that at
                // (10,0), this at (4,0) and a relative offset of (1,2), the result is (7,2), which
                // is then repacked as float bits.
                long m = OffsetMath.subtract(
                        OffsetMath.add(that.localPositionOf(common, false), PackedOffsets.unpack(relativeToAncestor)),
                        this.layoutNode.localPositionOf(common, false)
                );
                // repacks the integer x and y as float bits
                return (long) Float.floatToRawIntBits((int) (m >> 32)) << 32
                        | Float.floatToRawIntBits((int) (m & 0xffffffffL)) & 0xffffffffL;
            }

            // With no common ancestor, each node is placed against its own root, root.offset
            // included, and the difference is mapped across the two roots.
            LayoutDelegate thatRoot = RootNodeUtils.findRoot(that);
            long d = OffsetMath.add(
                    OffsetMath.add(that.localPositionOf(thatRoot, false), thatRoot.offset),
                    PackedOffsets.unpack(relativeToAncestor)
            );
            LayoutDelegate thisRoot = RootNodeUtils.findRoot(this.layoutNode);
            long f = OffsetMath.subtract(
                    d,
                    OffsetMath.add(this.layoutNode.localPositionOf(thisRoot, false), thisRoot.offset)
            );
            long x = Float.floatToRawIntBits((int) (f >> 32));
            long packed = Float.floatToRawIntBits((int) (f & 0xffffffffL)) & 0xffffffffL | x << 32;

            NodeCoordinator nodeCoordinator = thisRoot.nodeCoordinator.wrappedBy;
            // Both roots must be wrapped by a coordinator; a null here throws.
            Intrinsics.checkNotNull(nodeCoordinator);
            NodeCoordinator nodeCoordinator3 = thatRoot.nodeCoordinator.wrappedBy;
            Intrinsics.checkNotNull(nodeCoordinator3);

            return nodeCoordinator.localPositionOf(nodeCoordinator3, packed);
        }

        // For a non-wrapper ancestor, the position is first taken relative to this root's
        // outerWrapper. root.offset, converted to float bits, is then subtracted. The coordinator
        // that wraps the root, or the root coordinator itself when nothing wraps it, maps the
        // ancestor's origin, and that result is added.
        LayoutDelegate root = RootNodeUtils.findRoot(this.layoutNode);
        NodeCoordinator rootCoordinator = root.nodeCoordinator;
        long positionInAncestor = calculatePositionInAncestor(root.outerWrapper, relativeToAncestor);
        long rootOffset = root.offset;
        long x = Float.floatToRawIntBits((int) (rootOffset >> 32));
        long position = ColorSpaceValue.minus(positionInAncestor,
                0xffffffffL & Float.floatToRawIntBits((int) (rootOffset & 0xffffffffL)) | x << 32);
        // Assertions.check is reached only when the root coordinator is detached; ensureAttached
        // then runs in either case.
        if (!rootCoordinator.getLayoutState().isAttached) {
            Assertions.check("LayoutCoordinate operations are only valid when isAttached is true");
        }
        rootCoordinator.ensureAttached();
        NodeCoordinator wrappedBy = rootCoordinator.wrappedBy;
        return ColorSpaceValue.plus(position, (wrappedBy != null ? wrappedBy : rootCoordinator).localPositionOf(ancestor, 0L));
    }


    @Override
    public final long scaleBy(long relativeToSource) {
        return this.layoutNode.nodeCoordinator.scaleBy(ColorSpaceValue.plus(relativeToSource, getPositionInRoot()));
    }

    @Override
    public final boolean isEmpty() {
        // Returns the attached flag unchanged, so the result is true while the coordinator is
        // attached.
        return this.layoutNode.nodeCoordinator.getLayoutState().isAttached;
    }

    @Override
    public final long getLength() {
        Placeable h = this.layoutNode;
        // Width goes in the upper 32 bits and height in the lower; the mask stops a negative
        // height from filling the upper half. For example, width 100 and height 50 give (100 <<
        // 32) | 50.
        return ((long) h.width) << 32 | (((long) h.height) & 4294967295L);
    }

    @Override
    public final long clampTo(long exclusiveSize) {
        return this.layoutNode.nodeCoordinator.clampTo(ColorSpaceValue.plus(exclusiveSize, getPositionInRoot()));
    }

    @Override
    public final TimeSpan copyOf() {
        if (!isEmpty()) {
            Assertions.check("LayoutCoordinate operations are only valid when isAttached is true");
        }
        // The parent is found through the coordinator that wraps the owner chain's outer
        // coordinator. The result is null when there is no such coordinator or it has no delegate.
        NodeCoordinator wrappedBy = ((NodeCoordinator) this.layoutNode.nodeCoordinator.owner.chain.outerCoordinator).wrappedBy;
        if (wrappedBy != null) {
            LayoutDelegate parent = wrappedBy.getDelegateOrNull();
            if (parent != null) {
                return parent.outerWrapper;
            }
        }
        return null;
    }

}
