/*
 * Turns each layout chain into solver constraints for one axis. applyChains picks the horizontal
 * or vertical chain array and anchor offset, resets every chain and passes the chains selected by
 * constraintWidgets to applyChainConstraints. That method walks the chain's two-way anchor links
 * adding begin equalities and lower bounds, then bounds the last visible widget's end, then ties
 * weighted widgets together with pairwise ratio rows. Last, it adds centering constraints whose
 * shape depends on the head widget's chain style. A widget's begin is anchors[offset] and its end
 * is anchors[offset + 1], and every constraint goes into the shared ConstraintSystem.
 */
package unnamed;

import java.util.ArrayList;

public class ChainSolver {

    private static final boolean DEBUG = false;

    /**
     * Only the first count entries of the chosen array are read, so the array must hold at least
     * that many chains. A null constraintWidgets applies every chain; otherwise a chain is applied
     * only when ArrayList.contains finds its first widget in the list.
     */
    public static void applyChains(LayoutState layout,
                                   ConstraintSystem system,
                                   ArrayList<Widget> constraintWidgets,
                                   int orientation) {
        int offset = 0;
        int count = 0;
        ChainRun[] chains;
        // orientation 0 is horizontal; vertical chains use the anchors from index 2 on
        if (orientation == 0) {
            offset = 0;
            count = layout.horizontalChainsSize;
            chains = layout.horizontalChainsArray;
        } else {
            offset = 2;
            count = layout.verticalChainsSize;
            chains = layout.verticalChainsArray;
        }
        for (int i = 0; i < count; i++) {
            ChainRun chain = chains[i];
            // reset runs before the filter, so chains left out by constraintWidgets are still
            // reset.
            chain.reset();
            if (constraintWidgets == null
                    || (constraintWidgets != null && constraintWidgets.contains(chain.first))) {
                applyChainConstraints(layout, system, orientation, offset, chain);
            }
        }
    }

    /**
     * Emits all constraints for one chain. offset must match orientation as applyChains sets it (0
     * for orientation 0, 2 otherwise), because anchors are read at offset while behaviours,
     * weights and matchConstraintDefaults are read at index orientation. head and first are
     * dereferenced without checks, so they must not be null.
     */
    public static void applyChainConstraints(LayoutState layout,
                                             ConstraintSystem system,
                                             int orientation, int offset, ChainRun chainRun) {
        Widget first = chainRun.first;
        Widget last = chainRun.last;
        Widget firstVisibleWidget = chainRun.firstVisible;
        Widget lastVisibleWidget = chainRun.lastVisible;
        Widget head = chainRun.head;
        // Ratio denominator unless the chain is weighted without strict weights; see
        // totalWeightBis.
        float totalWeight = chainRun.defaultWeight;

        Widget widget;

        boolean done = false;
        boolean isChainSpread = false;
        boolean isChainPacked = false;
        boolean isChainSpreadInside = false;
        boolean isWrapContent = layout.behaviours[orientation] == Widget.Behaviour.WRAP_CONTENT;
        // Style 0, 1 or 2 sets exactly one flag; any other value leaves all three false, so only
        // the shared stages and the single-visible-widget centering can apply.
        if (orientation == 0) {
            isChainSpread = head.horizontalChainStyle == 0;
            isChainSpreadInside = head.horizontalChainStyle == 1;
            isChainPacked = head.horizontalChainStyle == 2;
        } else {
            isChainSpread = head.verticalChainStyle == 0;
            isChainSpreadInside = head.verticalChainStyle == 1;
            isChainPacked = head.verticalChainStyle == 2;
        }
        widget = first;
        // First pass: starts at first and moves on only through two-way links, so a widget is
        // reached only if its begin anchor points back at the widget before it.
        while (!done) {

            Anchor begin = widget.anchors[offset];
            // Lower-bound strength: 1 for a packed chain's first and first visible widget, 8 for
            // its later widgets, 5 for a MATCH_CONSTRAINT default-0 widget in a non-packed chain,
            // else 4.
            int strength = 4;
            if (isChainPacked) {
                strength = 1;
            }
            int margin = begin.getMargin();
            // Set only for MATCH_CONSTRAINT on this axis with matchConstraintDefaults 0; it only
            // lowers the bound strength below.
            boolean hasFixedWidth = (widget.behaviours[orientation]
                    == Widget.Behaviour.MATCH_CONSTRAINT)
                    && (widget.matchConstraintDefaults[orientation] == 0);
            // Past the first widget both sides of the gap count: a begin margin of 8 facing a
            // previous end margin of 4 gives 12.
            if (begin.target != null && widget != first) {
                margin += begin.target.getMargin();
            }
            if (isChainPacked && widget != first && widget != firstVisibleWidget) {
                strength = 8;
            }
            if (begin.target != null) {
                // Equality and lower bound both tie begin to target plus margin; a widget whose
                // begin has no target gets neither.
                if (widget == firstVisibleWidget) {
                    system.addEquality(begin.solverVariable,
                            begin.target.solverVariable,
                            margin,
                            6);
                } else {
                    system.addEquality(begin.solverVariable,
                            begin.target.solverVariable,
                            margin,
                            8);
                }

                // Only non-packed chains switch to 5 here; packed chains keep the 1 or 8 chosen
                // above.
                if (hasFixedWidth && !isChainPacked) {
                    strength = 5;
                }
                system.addGreaterThan(
                        begin.solverVariable,
                        begin.target.solverVariable,
                        margin,
                        strength
                        );
            }
            // Under wrap content, each widget's begin is kept at or after the layout's begin, and a
            // visible MATCH_CONSTRAINT widget has its end equal to its begin.
            if (isWrapContent) {
                if (widget.getVisibility() != 8
                        && widget.behaviours[orientation]
                        == Widget.Behaviour.MATCH_CONSTRAINT) {
                    system.addEquality(
                            widget.anchors[offset + 1].solverVariable,
                            widget.anchors[offset].solverVariable, 0,
                            5);
                }
                system.addGreaterThan(widget.anchors[offset].solverVariable,
                        layout.anchors[offset].solverVariable,
                        0,
                        8);
            }
            // The next widget is the owner of this widget's end target, accepted only if its begin
            // anchor targets this widget; a one-way link or missing end target ends the walk.
            Anchor second = widget.anchors[offset + 1].target;
            Widget widgetEnd = null;
            if (second != null) {
                widgetEnd = second.owner;
                if (widgetEnd.anchors[offset].target == null
                        || widgetEnd.anchors[offset].target.owner != widget) {
                    widgetEnd = null;
                }
            }
            if (widgetEnd != null) {
                widget = widgetEnd;
            } else {
                done = true;
            }
        }
        // Skipped when no widget is visible or when the chain's last widget has no end target.
        if (lastVisibleWidget != null) {
            if (last.anchors[offset + 1].target != null) {
                Anchor lastVisibleWidgetAnchor = lastVisibleWidget
                        .anchors[offset + 1];
                boolean isWrapContentLast = lastVisibleWidget
                        .behaviours[orientation]
                        == Widget.Behaviour.MATCH_CONSTRAINT
                        && (lastVisibleWidget.matchConstraintDefaults[orientation]
                        == 0);
                // These two bounds use the last visible widget's own end target and apply only
                // when it belongs to layout; a non-packed widget failing the MATCH_CONSTRAINT
                // default-0 test gets neither.
                if (isWrapContentLast && !isChainPacked
                        && lastVisibleWidgetAnchor.target.owner == layout) {
                    system.addGreaterThan(lastVisibleWidgetAnchor.solverVariable,
                            lastVisibleWidgetAnchor.target.solverVariable,
                            -lastVisibleWidgetAnchor.getMargin(),
                            5);
                } else if (isChainPacked) {
                    if (lastVisibleWidgetAnchor.target.owner == layout) {
                        system.addGreaterThan(lastVisibleWidgetAnchor.solverVariable,
                                lastVisibleWidgetAnchor.target.solverVariable,
                                -lastVisibleWidgetAnchor.getMargin(),
                                4);
                    }
                }
                // Added in every case here, against the end target of the chain's last widget
                // rather than the last visible widget's own.
                system.addLowerThan(lastVisibleWidgetAnchor.solverVariable,
                        last.anchors[offset + 1].target.solverVariable,
                        -lastVisibleWidgetAnchor.getMargin(),
                        6);
            }
        }
        if (isWrapContent) {
            // Under wrap content the layout's end equals the last widget's end plus that end's
            // margin, so the layout end moves with the chain.
            system.addEquality(layout.anchors[offset + 1].solverVariable,
                    last.anchors[offset + 1].solverVariable,
                    last.anchors[offset + 1].getMargin(),
                    8);
        }
        ArrayList<Widget> widgets = chainRun.widgets;
        if (widgets != null) {
            int chainSize = widgets.size();
            if (chainSize > 1) {
                // Weighted non-strict chains divide by weightSum, others by defaultWeight; for
                // weights 1, 2 and 1 with weightSum 4 each row gets 4 as total.
                float totalWeightBis = (chainRun.weighted && !chainRun.strictWeights)
                        ? chainRun.weightSum
                        : totalWeight;
                Widget previousMatchConstraintsWidget = null;
                float lastWeight = 0;
                for (int i = 0; i < chainSize; i++) {
                    Widget widgetCurrent = widgets.get(i);
                    float currentWeight = widgetCurrent.weights[orientation];
                    // With strict weights a negative weight only gets end held over begin at
                    // strength 4 and never becomes the previous weighted widget; otherwise it
                    // counts as 1.
                    if (currentWeight < 0) {
                        if (chainRun.strictWeights) {
                            system.addGreaterThan(widgetCurrent.anchors[offset + 1].solverVariable,
                                    widgetCurrent.anchors[offset].solverVariable, 0,
                                    4
                                    );
                            continue;
                        } else {
                            currentWeight = 1;
                        }
                    }
                    // A zero-weight widget takes no part in ratios, so the next weighted widget
                    // pairs with the one before it.
                    if (currentWeight == 0) {
                        system.addGreaterThan(widgetCurrent.anchors[offset + 1].solverVariable,
                                widgetCurrent.anchors[offset].solverVariable, 0,
                                8
                                );
                        continue;
                    }
                    // Rows link consecutive weighted widgets: weights 1, 0, 2 give one row joining
                    // the first and third widgets with lastWeight 1 and currentWeight 2; n
                    // weighted widgets give n - 1 rows.
                    if (previousMatchConstraintsWidget != null) {
                        ArrayRow row = system.createRow();
                        row.addRatio(lastWeight,
                                totalWeightBis,
                                currentWeight,
                                previousMatchConstraintsWidget.anchors[offset].solverVariable,
                                previousMatchConstraintsWidget.anchors[offset + 1].solverVariable,
                                widgetCurrent.anchors[offset].solverVariable,
                                widgetCurrent.anchors[offset + 1].solverVariable);
                        system.addConstraint(row);
                    }
                    previousMatchConstraintsWidget = widgetCurrent;
                    lastWeight = currentWeight;
                }
            }
        }
        // One visible widget or a packed chain: the span from first visible begin to last visible
        // end is centered between the chain's outer targets at the head's bias and strength 7,
        // only when both targets exist. lastVisibleWidget is read unchecked, so it must be set
        // whenever firstVisibleWidget is.
        if (firstVisibleWidget != null && (firstVisibleWidget == lastVisibleWidget
                || isChainPacked)) {
            Anchor begin = first.anchors[offset];
            Anchor end = last.anchors[offset + 1];
            SolverVariable beginTarget = begin.target != null ? begin.target.solverVariable
                    : null;
            SolverVariable endTarget = end.target != null ? end.target.solverVariable
                    : null;
            Anchor firstVisibleAnchorBegin = firstVisibleWidget.anchors[offset];
            Anchor lastVisibleAnchorEnd = lastVisibleWidget.anchors[offset + 1];
            if (beginTarget != null && endTarget != null) {
                float bias = 0.5f;
                if (orientation == 0) {
                    bias = head.horizontalBias;
                } else {
                    bias = head.verticalBias;
                }
                int beginMargin = firstVisibleAnchorBegin.getMargin();
                int endMargin = lastVisibleAnchorEnd.getMargin();
                system.addCentering(firstVisibleAnchorBegin.solverVariable,
                        beginTarget,
                        beginMargin,
                        bias,
                        endTarget,
                        lastVisibleAnchorEnd.solverVariable,
                        endMargin,
                        7);
            }
        } else if (isChainSpread && firstVisibleWidget != null) {
            // True only when weightSum is positive and equals count: count 3 with weightSum 3
            // raises this stage's centering strength from 5 to 8; weightSum 0 keeps 5.
            boolean createWeightZeroMatchConstraints = chainRun.weightSum > 0
                    && chainRun.count == chainRun.weightSum;
            Widget lastVisibleWidgetLoop = firstVisibleWidget;

            Widget previousVisibleWidget = lastVisibleWidgetLoop;
            widget = lastVisibleWidgetLoop;
            // Follows nextInChain from the first visible widget, jumping over widgets with
            // visibility 8.
            while (widget != null) {
                Widget nextVisibleWidget = widget.nextInChain[orientation];
                while (nextVisibleWidget != null
                        && nextVisibleWidget.getVisibility() == 8) {
                    nextVisibleWidget = nextVisibleWidget.nextInChain[orientation];
                }
                // A widget is centered only if a later widget follows it or it is the last visible
                // one; otherwise the walk just ends.
                if (nextVisibleWidget != null || widget == lastVisibleWidget) {
                    Anchor begin = widget.anchors[offset];
                    SolverVariable startTarget = null;
                    int firstMargin = begin.getMargin();
                    SolverVariable startParent = begin.solverVariable;
                    startTarget = begin.target != null ? begin.target.solverVariable
                            : null;
                    // Start target is the previous visible widget's end once the walk has moved
                    // on; for the first visible widget it is the first widget's begin target, and
                    // a null there drops its centering.
                    if (previousVisibleWidget != widget) {
                        startTarget = previousVisibleWidget.anchors[offset + 1].solverVariable;
                    } else if (widget == firstVisibleWidget) {
                        if (first.anchors[offset].target != null) {
                            startTarget = first.anchors[offset].target.solverVariable;
                        } else {
                            startTarget = null;
                        }
                    }
                    Anchor end = widget.anchors[offset + 1];
                    SolverVariable endParent = end.solverVariable;
                    int lastMargin = widget.anchors[offset + 1].getMargin();
                    SolverVariable endTarget = null;

                    Anchor rightAnchor;
                    // End target is the next visible widget's begin, or for the tail the last
                    // widget's end target, whose absence drops the centering.
                    if (nextVisibleWidget != null) {
                        rightAnchor = nextVisibleWidget.anchors[offset];
                        endTarget = rightAnchor.solverVariable;
                        endParent = widget.anchors[offset + 1].solverVariable;
                    } else {
                        rightAnchor = last.anchors[offset + 1].target;
                        if (rightAnchor != null) {
                            endTarget = rightAnchor.solverVariable;
                        }
                        endParent = widget.anchors[offset + 1].solverVariable;
                    }
                    // Each side sums both anchors of the gap: end margin 4 plus next begin margin
                    // 6 gives 10.
                    if (rightAnchor != null) {
                        lastMargin += rightAnchor.getMargin();
                    }
                    if (previousVisibleWidget != null) {
                        firstMargin += previousVisibleWidget.anchors[offset + 1].getMargin();
                    }

                    if (startParent != null && startTarget != null
                            && endTarget != null && endParent != null) {
                        int biasMargin = firstMargin;
                        // At the outer edges only the edge widget's own margin is used, replacing
                        // the sums above.
                        if (widget == firstVisibleWidget) {
                            biasMargin = firstVisibleWidget.anchors[offset].getMargin();
                        }
                        int lastMarginEnd = lastMargin;
                        if (widget == lastVisibleWidget) {
                            lastMarginEnd = lastVisibleWidget.anchors[offset + 1].getMargin();
                        }
                        int bestFit = 5;
                        if (createWeightZeroMatchConstraints) {
                            bestFit = 8;
                        }
                        // Bias 0.5 between start and end targets.
                        system.addCentering(startParent,
                                startTarget,
                                biasMargin,
                                0.5f, endTarget, endParent, lastMarginEnd,
                                bestFit
                                );
                    }
                }
                if (widget.getVisibility() != 8) {
                    previousVisibleWidget = widget;
                }
                widget = nextVisibleWidget;
            }
        } else if (isChainSpreadInside && firstVisibleWidget != null) {
            boolean createWeightZeroMatchConstraints = chainRun.weightSum > 0
                    && chainRun.count == chainRun.weightSum;
            Widget lastVisibleWidgetLoop = firstVisibleWidget;

            Widget previousVisibleWidget = lastVisibleWidgetLoop;
            widget = lastVisibleWidgetLoop;
            while (widget != null) {
                Widget nextVisibleWidget = widget.nextInChain[orientation];
                while (nextVisibleWidget != null
                        && nextVisibleWidget.getVisibility() == 8) {
                    nextVisibleWidget = nextVisibleWidget.nextInChain[orientation];
                }
                // Only interior widgets, neither first nor last visible and with a later visible
                // widget, are centered here; the two edges are bounded after the loop.
                if (widget != firstVisibleWidget && widget != lastVisibleWidget && nextVisibleWidget != null) {
                    // reaching the last visible widget also ends the loop
                    if (nextVisibleWidget == lastVisibleWidget) {
                        nextVisibleWidget = null;
                    }
                    Anchor begin = widget.anchors[offset];
                    SolverVariable startTarget = null;
                    SolverVariable startParent = begin.solverVariable;
                    startTarget = begin.target != null ? begin.target.solverVariable : null;
                    startTarget = previousVisibleWidget.anchors[offset + 1].solverVariable;

                    int firstMargin = begin.getMargin();
                    int lastMargin = widget.anchors[offset + 1].getMargin();

                    Anchor rightAnchor;
                    SolverVariable endParent;
                    SolverVariable endTarget;
                    // Before another interior widget the end side is that widget's begin and its
                    // target; before the last visible widget it is that widget's begin and this
                    // widget's own end.
                    if (nextVisibleWidget != null) {
                        rightAnchor = nextVisibleWidget.anchors[offset];
                        endParent = rightAnchor.solverVariable;
                        endTarget = rightAnchor.target != null ? rightAnchor.target.solverVariable : null;
                    } else {
                        rightAnchor = lastVisibleWidget.anchors[offset];
                        endParent = rightAnchor != null ? rightAnchor.solverVariable : null;
                        endTarget = widget.anchors[offset + 1].solverVariable;
                    }
                    if (rightAnchor != null) {
                        lastMargin += rightAnchor.getMargin();
                    }
                    if (previousVisibleWidget != null) {
                        firstMargin += previousVisibleWidget.anchors[offset + 1].getMargin();
                    }

                    int biasMargin = firstMargin;
                    int lastMarginEnd = lastMargin;
                    // Strength 4, or 8 under the same weightSum-equals-count test.
                    int bestFit = 4;
                    if (createWeightZeroMatchConstraints) {
                        bestFit = 8;
                    }
                    if (startParent != null && startTarget != null
                            && endParent != null && endTarget != null) {
                        system.addCentering(startParent,
                                startTarget,
                                biasMargin,
                                0.5f, endParent, endTarget, lastMarginEnd,
                                bestFit
                                );
                    }
                }
                // A widget with visibility 8 falls back to the last kept widget, so it never
                // becomes previousVisibleWidget.
                if (widget.getVisibility() == 8) {
                    widget = previousVisibleWidget;
                }
                previousVisibleWidget = widget;
                widget = nextVisibleWidget;
            }
            // Edges: with several visible widgets the first visible begin is bounded from the
            // first widget's begin target and the last visible end from the last widget's end
            // target with negative margin, both at 5; a lone visible widget is centered at 0.5
            // between both targets when both exist.
            Anchor begin = firstVisibleWidget.anchors[offset];
            Anchor beginTarget = first.anchors[offset].target;
            Anchor end = lastVisibleWidget.anchors[offset + 1];
            Anchor endTarget = last.anchors[offset + 1].target;
            if (beginTarget != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    system.addGreaterThan(begin.solverVariable,
                            beginTarget.solverVariable,
                            begin.getMargin(),
                            5
                            );
                } else if (endTarget != null) {
                    system.addCentering(begin.solverVariable,
                            beginTarget.solverVariable,
                            begin.getMargin(),
                            0.5f,
                            end.solverVariable,
                            endTarget.solverVariable,
                            end.getMargin(),
                            5
                            );
                }
            }
            if (endTarget != null && firstVisibleWidget != lastVisibleWidget) {
                system.addGreaterThan(end.solverVariable,
                        endTarget.solverVariable,
                        -end.getMargin(),
                        5
                        );
            }

        }
        // Both spread styles also center the whole visible span at 0.5 and strength 5 when more
        // than one widget is visible.
        if (isChainSpread || isChainSpreadInside) {
            if (firstVisibleWidget != null) {
                if (firstVisibleWidget != lastVisibleWidget) {
                    Anchor begin = firstVisibleWidget.anchors[offset];
                    Anchor end = lastVisibleWidget.anchors[offset + 1];
                    SolverVariable beginTarget = begin.target != null ? begin.target.solverVariable
                            : null;
                    SolverVariable endSolverVariable = end.target != null
                            ? end.target.solverVariable : null;
                    // When last is not the last visible widget, the end target comes from last's
                    // end anchor.
                    if (last != lastVisibleWidget) {
                        Anchor endTarget = last.anchors[offset + 1].target;
                        endSolverVariable = endTarget != null ? endTarget.solverVariable : null;
                    }
                    if (firstVisibleWidget == lastVisibleWidget) {
                        end = firstVisibleWidget.anchors[offset + 1];
                    }
                    // Needs both outer targets; the end margin is always the last visible widget's
                    // own.
                    if (beginTarget != null && endSolverVariable != null) {
                        float bias = 0.5f;
                        int beginMargin = begin.getMargin();
                        int endMargin = lastVisibleWidget.anchors[offset + 1].getMargin();
                        system.addCentering(begin.solverVariable,
                                beginTarget,
                                beginMargin,
                                bias,
                                endSolverVariable,
                                end.solverVariable,
                                endMargin,
                                5);
                    }
                }
            }
        }

    }
}
