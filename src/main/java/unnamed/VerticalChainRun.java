/*
 * Solves a widget's vertical placement as a graph of nodes: start, end, baseline and a size node
 * (dimension). updateTargets runs first and links these nodes to parent, target or horizontal-run
 * nodes, fixing values at once when the height is already known. applyConstraints is called back
 * as linked nodes change and derives the size and position from resolved targets.
 * applyResolvedPosition then copies the solved start into widget.y, and clear or resetResolution
 * drops the results.
 */
package unnamed;

import java.util.ArrayList;

public final class VerticalChainRun extends LayoutRun {

    /**
     * Linked baselineOffset from start, or placed on the center target when anchors[4] is set.
     */
    public AnchorNode baseline;
    public SourceWrapper centerHelper;

    /**
     * Callback run as watched nodes change. Every step acts only on values that are already
     * resolved and never unresolves anything, so repeated calls fill in more as targets resolve.
     */
    @Override
    public final void applyConstraints(NodeListener system) {
        // A runType whose ordinal is 3 skips all of this and hands widget.top and widget.bottom to
        // updateCenter with 1.
        if (ErrorFactory.ordinalOf(this.runType) != 3) {
            SizeNode dimension = this.dimension;
            // Size is derived only for dimensionBehavior 3 when the size node is ready but not yet
            // resolved.
            if (dimension.ready && !dimension.resolved && this.dimensionBehavior == 3) {
                LayoutWidget widget = this.widget;
                int heightMode = widget.heightMode;
                if (heightMode != 2) {
                    // heightMode 3 waits for the horizontal size to resolve and then applies
                    // widget.ratio to it.
                    if (heightMode == 3) {
                        AnchorNode horizontalSize = widget.horizontalRun.dimension;
                        if (horizontalSize.resolved) {
                            int ratioSide = widget.ratioSide;
                            int currentSize;
                            // ratioSide 0 multiplies, -1 and 1 divide, and any other value gives
                            // 0. With width 200 and ratio 2, side 0 gives 400 and side 1 gives
                            // 100; adding 0.5 before the int cast rounds positive values.
                            if (ratioSide != -1) {
                                if (ratioSide == 0) {
                                    currentSize = (int) (horizontalSize.value * widget.ratio + 0.5F);
                                } else if (ratioSide != 1) {
                                    currentSize = 0;
                                } else {
                                    float width = horizontalSize.value;
                                    float ratio = widget.ratio;
                                    currentSize = (int) (width / ratio + 0.5F);
                                }
                            } else {
                                float width = horizontalSize.value;
                                float ratio = widget.ratio;
                                currentSize = (int) (width / ratio + 0.5F);
                            }
                            dimension.resolve(currentSize);
                        }
                    }
                } else {
                    // heightMode 2 uses heightPercent of the parent's resolved height, so a parent
                    // of 800 with percent 0.25 gives 200.
                    LayoutWidget parent = widget.parent;
                    if (parent != null) {
                        AnchorNode parentSize = parent.verticalRun.dimension;
                        if (parentSize.resolved) {
                            float percent = widget.heightPercent;
                            dimension.resolve((int) (parentSize.value * percent + 0.5F));
                        }
                    }
                }
            }
            AnchorNode start = this.start;
            ArrayList startTargets = start.targets;
            // Position work waits until start and end are both ready, and stops once start, end
            // and size are all resolved.
            if (start.ready) {
                AnchorNode end = this.end;
                ArrayList endTargets = end.targets;
                if (end.ready && (!start.resolved || !end.resolved || !dimension.resolved)) {
                    // With widthMode 0 outside a chain, the height spans the first start and end
                    // targets plus margins. Targets 100 and 500 with margins 10 and -20 give start
                    // 110, end 480 and height 370.
                    if (!dimension.resolved && this.dimensionBehavior == 3) {
                        LayoutWidget widget = this.widget;
                        if (widget.widthMode == 0 && !widget.isInChain()) {
                            AnchorNode startTarget = (AnchorNode) startTargets.get(0);
                            AnchorNode endTarget = (AnchorNode) endTargets.get(0);
                            int startPosition = startTarget.value + start.margin;
                            int endPosition = endTarget.value + end.margin;
                            start.resolve(startPosition);
                            end.resolve(endPosition);
                            dimension.resolve(endPosition - startPosition);
                            return;
                        }
                    }
                    // matchMode 1 takes the smaller of the available space and wrapValue, so 300
                    // available with wrapValue 250 resolves to 250.
                    if (!dimension.resolved && this.dimensionBehavior == 3 && this.matchMode == 1
                            && startTargets.size() > 0 && endTargets.size() > 0) {
                        AnchorNode startTarget = (AnchorNode) startTargets.get(0);
                        AnchorNode endTarget = (AnchorNode) endTargets.get(0);
                        int startPosition = startTarget.value + start.margin;
                        int availableSpace = endTarget.value + end.margin - startPosition;
                        int wrapValue = dimension.wrapValue;
                        if (availableSpace < wrapValue) {
                            dimension.resolve(availableSpace);
                        } else {
                            dimension.resolve(wrapValue);
                        }
                    }
                    if (dimension.resolved && startTargets.size() > 0 && endTargets.size() > 0) {
                        AnchorNode startTarget = (AnchorNode) startTargets.get(0);
                        AnchorNode endTarget = (AnchorNode) endTargets.get(0);
                        int startValue = startTarget.value;
                        int startPosition = start.margin + startValue;
                        int endValue = endTarget.value;
                        int endPosition = end.margin + endValue;
                        float bias = this.widget.verticalBias;
                        // Both sides bound to the same node: center without margins
                        if (startTarget == endTarget) {
                            bias = 0.5F;
                        } else {
                            startValue = startPosition;
                            endValue = endPosition;
                        }
                        // Example: start 110, end 480, height 170 and bias 0.3 give
                        // (480-110-170)*0.3+110.5 = 170.5, which truncates to 170. End then
                        // resolves to 340.
                        start.resolve((int) ((endValue - startValue - dimension.value) * bias + (startValue + 0.5F)));
                        end.resolve(start.value + dimension.value);
                    }
                }
            }
            return;
        }
        LayoutWidget widget = this.widget;
        updateCenter(widget.top, widget.bottom, 1);
    }

    /**
     * Builds the dependency links. A resolved, measured height takes a fixed-offset path that
     * returns early. Otherwise links go through size nodes and this run listens for resolution.
     */
    @Override
    public final void updateTargets() {
        AnchorNode baseline = this.baseline;
        LayoutWidget widget = this.widget;
        SizeNode dimension = this.dimension;
        if (widget.measured) {
            dimension.resolve(widget.getHeight());
        }
        boolean dimensionResolved = dimension.resolved;
        ArrayList dependents = dimension.dependents;
        ArrayList targets = dimension.targets;
        AnchorNode end = this.end;
        AnchorNode start = this.start;
        // Only an unresolved size re-reads the vertical behavior from behaviors[1].
        if (!dimensionResolved) {
            this.dimensionBehavior = widget.behaviors[1];
            if (widget.hasBaseline) {
                this.centerHelper = new SourceWrapper(this);
            }
            int behavior = this.dimensionBehavior;
            if (behavior != 3) {
                // Behavior 4 under a parent whose behaviors[1] is 1 stretches between the parent's
                // edges minus the margins, so 600 minus 20 and 30 gives 550. The return skips all
                // anchor wiring.
                if (behavior == 4) {
                    LayoutWidget parent = widget.parent;
                    if (parent != null && parent.behaviors[1] == 1) {
                        int height = parent.getHeight() - widget.top.getMargin() - widget.bottom.getMargin();
                        LayoutRun.link(start, parent.verticalRun.start, widget.top.getMargin());
                        LayoutRun.link(end, parent.verticalRun.end, -widget.bottom.getMargin());
                        dimension.resolve(height);
                        return;
                    }
                }
                if (behavior == 1) {
                    dimension.resolve(widget.getHeight());
                }
            }
        } else if (this.dimensionBehavior == 4) {
            // An already-resolved behavior-4 size only needs the two parent links again.
            LayoutWidget parent = widget.parent;
            if (parent != null && parent.behaviors[1] == 1) {
                LayoutRun.link(start, parent.verticalRun.start, widget.top.getMargin());
                LayoutRun.link(end, parent.verticalRun.end, -widget.bottom.getMargin());
                return;
            }
        }
        boolean sizeResolved = dimension.resolved;
        // Every branch below returns, so the listener wiring further down never runs for a
        // resolved, measured widget.
        if (sizeResolved && widget.measured) {
            WidgetAnchor[] anchors = widget.anchors;
            WidgetAnchor topAnchor = anchors[2];
            WidgetAnchor topTarget = topAnchor.target;
            // When both anchors[2] and anchors[3] have targets, a chained widget only records its
            // margins. Otherwise start and end link to their targets and are flagged delegated.
            if (topTarget != null && anchors[3].target != null) {
                if (widget.isInChain()) {
                    start.margin = widget.anchors[2].getMargin();
                    end.margin = -widget.anchors[3].getMargin();
                } else {
                    AnchorNode startNode = LayoutRun.targetNode(widget.anchors[2]);
                    if (startNode != null) {
                        LayoutRun.link(start, startNode, widget.anchors[2].getMargin());
                    }
                    AnchorNode endNode = LayoutRun.targetNode(widget.anchors[3]);
                    if (endNode != null) {
                        LayoutRun.link(end, endNode, -widget.anchors[3].getMargin());
                    }
                    start.delegated = true;
                    end.delegated = true;
                }
                if (widget.hasBaseline) {
                    LayoutRun.link(baseline, start, widget.baselineOffset);
                    return;
                }
                return;
            }
            // If only anchors[2] is set, end sits dimension.value below start. If only anchors[3]
            // is set, start sits that far above end.
            if (topTarget != null) {
                AnchorNode startNode = LayoutRun.targetNode(topAnchor);
                if (startNode != null) {
                    LayoutRun.link(start, startNode, widget.anchors[2].getMargin());
                    LayoutRun.link(end, start, dimension.value);
                    if (widget.hasBaseline) {
                        LayoutRun.link(baseline, start, widget.baselineOffset);
                        return;
                    }
                }
                return;
            }
            WidgetAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                AnchorNode endNode = LayoutRun.targetNode(bottomAnchor);
                if (endNode != null) {
                    LayoutRun.link(end, endNode, -widget.anchors[3].getMargin());
                    LayoutRun.link(start, end, -dimension.value);
                }
                if (widget.hasBaseline) {
                    LayoutRun.link(baseline, start, widget.baselineOffset);
                    return;
                }
                return;
            }
            WidgetAnchor centerAnchor = anchors[4];
            if (centerAnchor.target != null) {
                AnchorNode centerNode = LayoutRun.targetNode(centerAnchor);
                if (centerNode != null) {
                    LayoutRun.link(baseline, centerNode, 0);
                    LayoutRun.link(start, baseline, -widget.baselineOffset);
                    LayoutRun.link(end, start, dimension.value);
                    return;
                }
                return;
            }
            // With no vertical anchors, a non-helper widget with a parent and no anchors[7] target
            // sits getY() below the parent's start.
            if (!(widget instanceof HelperWidget) && widget.parent != null && widget.getAnchor(7).target == null) {
                LayoutRun.link(start, widget.parent.verticalRun.start, widget.getY());
                LayoutRun.link(end, start, dimension.value);
                if (widget.hasBaseline) {
                    LayoutRun.link(baseline, start, widget.baselineOffset);
                    return;
                }
            }
            return;
        }
        // An unresolved behavior-3 size depends on another size. heightMode 2 uses the parent's
        // vertical size; heightMode 3 outside a chain uses the horizontal size unless widthMode is
        // 3. Links are recorded both ways, and start and end are added as dependents.
        if (!sizeResolved && this.dimensionBehavior == 3) {
            int heightMode = widget.heightMode;
            if (heightMode != 2) {
                if (heightMode == 3 && !widget.isInChain()) {
                    if (widget.widthMode != 3) {
                        AnchorNode horizontalSize = widget.horizontalRun.dimension;
                        targets.add(horizontalSize);
                        horizontalSize.dependents.add(dimension);
                        dimension.delegated = true;
                        dependents.add(start);
                        dependents.add(end);
                    }
                }
            } else {
                LayoutWidget parent = widget.parent;
                if (parent != null) {
                    AnchorNode parentSize = parent.verticalRun.dimension;
                    targets.add(parentSize);
                    parentSize.dependents.add(dimension);
                    dimension.delegated = true;
                    dependents.add(start);
                    dependents.add(end);
                }
            }
        } else {
            dimension.addListener(this);
        }
        WidgetAnchor[] anchors = widget.anchors;
        WidgetAnchor topAnchor = anchors[2];
        WidgetAnchor topTarget = topAnchor.target;
        // When both anchors are set outside a chain, this run listens to both targets and switches
        // runType to 4, leaving applyConstraints to compute the values.
        if (topTarget != null && anchors[3].target != null) {
            if (widget.isInChain()) {
                start.margin = widget.anchors[2].getMargin();
                end.margin = -widget.anchors[3].getMargin();
            } else {
                AnchorNode startNode = LayoutRun.targetNode(widget.anchors[2]);
                AnchorNode endNode = LayoutRun.targetNode(widget.anchors[3]);
                if (startNode != null) {
                    startNode.addListener(this);
                }
                if (endNode != null) {
                    endNode.addListener(this);
                }
                this.runType = 4;
            }
            if (widget.hasBaseline) {
                // linkScaled takes a sign and a size node instead of a numeric offset, because
                // that size may still be unresolved.
                linkScaled(baseline, start, 1, this.centerHelper);
            }
        } else if (topTarget != null) {
            AnchorNode startNode = LayoutRun.targetNode(topAnchor);
            if (startNode != null) {
                LayoutRun.link(start, startNode, widget.anchors[2].getMargin());
                linkScaled(end, start, 1, dimension);
                if (widget.hasBaseline) {
                    linkScaled(baseline, start, 1, this.centerHelper);
                }
                // With behavior 3, a ratio above 0 and a horizontal run that is also behavior 3,
                // the height depends on the width node.
                if (this.dimensionBehavior == 3) {
                    if (widget.ratio > 0.0F) {
                        LayoutRun horizontalRun = widget.horizontalRun;
                        if (horizontalRun.dimensionBehavior == 3) {
                            horizontalRun.dimension.dependents.add(dimension);
                            targets.add(widget.horizontalRun.dimension);
                            dimension.listener = this;
                        }
                    }
                }
            }
        } else {
            WidgetAnchor bottomAnchor = anchors[3];
            if (bottomAnchor.target != null) {
                AnchorNode endNode = LayoutRun.targetNode(bottomAnchor);
                if (endNode != null) {
                    LayoutRun.link(end, endNode, -widget.anchors[3].getMargin());
                    linkScaled(start, end, -1, dimension);
                    if (widget.hasBaseline) {
                        linkScaled(baseline, start, 1, this.centerHelper);
                    }
                }
            } else {
                WidgetAnchor centerAnchor = anchors[4];
                if (centerAnchor.target != null) {
                    AnchorNode centerNode = LayoutRun.targetNode(centerAnchor);
                    if (centerNode != null) {
                        LayoutRun.link(baseline, centerNode, 0);
                        linkScaled(start, baseline, -1, this.centerHelper);
                        linkScaled(end, start, 1, dimension);
                    }
                } else if (!(widget instanceof HelperWidget)) {
                    LayoutWidget parent = widget.parent;
                    if (parent != null) {
                        LayoutRun.link(start, parent.verticalRun.start, widget.getY());
                        linkScaled(end, start, 1, dimension);
                        if (widget.hasBaseline) {
                            linkScaled(baseline, start, 1, this.centerHelper);
                        }
                        if (this.dimensionBehavior == 3) {
                            if (widget.ratio > 0.0F) {
                                LayoutRun horizontalRun = widget.horizontalRun;
                                if (horizontalRun.dimensionBehavior == 3) {
                                    horizontalRun.dimension.dependents.add(dimension);
                                    targets.add(widget.horizontalRun.dimension);
                                    dimension.listener = this;
                                }
                            }
                        }
                    }
                }
            }
        }
        // With nothing to wait on, the size is marked ready so that applyConstraints can derive
        // it.
        if (targets.size() == 0) {
            dimension.ready = true;
        }
    }

    /**
     * An unresolved start leaves widget.y untouched.
     */
    @Override
    public final void applyResolvedPosition() {
        AnchorNode run = this.start;
        if (run.resolved) {
            this.widget.y = run.value;
        }
    }

    /**
     * Full reset: the group is dropped, all four nodes are cleared and the run is marked
     * unresolved, ready for updateTargets.
     */
    @Override
    public final void clear() {
        this.runGroup = null;
        this.start.clear();
        this.end.clear();
        this.baseline.clear();
        this.dimension.clear();
        this.resolved = false;
    }

    @Override
    public final boolean canSkipResolution() {
        return this.dimensionBehavior != 3 || this.widget.heightMode == 0;
    }

    /**
     * Lighter reset: runGroup is kept, and the size node is only marked unresolved rather than
     * cleared.
     */
    public final void resetResolution() {
        this.resolved = false;
        AnchorNode startRun = this.start;
        startRun.clear();
        startRun.resolved = false;
        AnchorNode endRun = this.end;
        endRun.clear();
        endRun.resolved = false;
        AnchorNode runRef = this.baseline;
        runRef.clear();
        runRef.resolved = false;
        this.dimension.resolved = false;
    }

    @Override
    public final String toString() {
        return "VerticalRun " + this.widget.name;
    }

    public VerticalChainRun(LayoutWidget widget) {
        super(widget);
    }
}
