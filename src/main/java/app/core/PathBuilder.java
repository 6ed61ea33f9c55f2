/*
 * One ArrayList, items, serves two roles. As a path builder, each drawing method appends one
 * PathCommand, and describe, containsType and findCommand inspect the list. As a RangeSource,
 * items holds TimeRange2 entries that add keeps sorted by startUs, and itemsAt, nextChangeAfter,
 * previousChangeAt and discardBefore answer position queries using indexAfter. Throughout, a range
 * whose endUs is -9223372036854775807L is treated as never ending.
 */
package app.core;

import com.google.common.collect.ImmutableList;

import java.util.ArrayList;
import java.util.Collection;
import java.util.Collections;
import java.util.Iterator;
import java.util.List;

import app.core.nL;
import app.core.zR;
import kotlin.collections.CollectionsKt;

public final class PathBuilder implements RangeSource {
    public final ArrayList items;

    public PathBuilder(int initialCapacity) {
        this.items = new ArrayList(initialCapacity);
    }

    /**
     * Joins the simple class names of the commands with " | ". For example, lineTo then cubicTo
     * gives "LineCommand | CubicToCommand", and an empty builder gives "". Any item that is not a
     * PathCommand fails at the cast.
     */
    public static String describe(PathBuilder path) {
        List commands = (List) path.items;
        Collection names = new ArrayList(commands.size());
        Iterator commandIterator = commands.iterator();

        while (commandIterator.hasNext()) {
            Object item = commandIterator.next();
            PathCommand command = (PathCommand) item;
            String name = command.getClass().getSimpleName();
            names.add(name);
        }

        StringBuilder builder = new StringBuilder();
        Iterator nameIterator = ((Iterable) names).iterator();

        if (nameIterator.hasNext()) {
            while (true) {
                builder.append((CharSequence) nameIterator.next());
                if (!nameIterator.hasNext()) {
                    break;
                }
                builder.append((CharSequence) " | ");
            }
        }

        return builder.toString();
    }

    /**
     * Only kind 2 starts with the default ArrayList capacity; every other kind preallocates 32
     * slots.
     */
    public PathBuilder(int kind, boolean flag) {
        super();
        switch (kind) {
            case 2: {
                this.items = new ArrayList();
                break;
            }
            default: {
                this.items = new ArrayList(32);
                break;
            }
        }
    }

    @Override
    public ImmutableList itemsAt(long positionUs) {
        // Uses the last range starting at or before positionUs; if that range has already ended,
        // an empty list is returned.
        int index = indexAfter(positionUs);
        if (index == 0) {
            return ImmutableList.of();
        } else {
            // For example, with ranges starting at 0 and 100 and position 50, indexAfter returns
            // 1, so the range starting at 0 is checked. It is returned only if its end is unset or
            // beyond 50.
            TimeRange2 range = (TimeRange2) this.items.get(index - 1);
            long endUs = range.endUs;
            if (endUs == -9223372036854775807L || positionUs < endUs) {
                return range.content;
            } else {
                return ImmutableList.of();
            }
        }
    }

    @Override
    public boolean add(TimeRange2 range, long positionUs) {
        long startUs = range.startUs;
        zR.e(startUs != -9223372036854775807L);
        boolean active;
        if (startUs <= positionUs) {
            long endUs = range.endUs;
            if (endUs == -9223372036854775807L || positionUs < endUs) {
                active = true;
            } else {
                active = false;
            }
        } else {
            active = false;
        }

        // keep the list ordered by start time
        for (int i = this.items.size() - 1; i >= 0; --i) {
            // Scans from the end and inserts after the last range with an equal or earlier start,
            // so ranges with equal starts keep insertion order. For example, with starts [0, 100,
            // 200] a new range starting at 100 goes to index 2.
            if (startUs >= ((TimeRange2) this.items.get(i)).startUs) {
                this.items.add(i + 1, range);
                return active;
            }
            // A range that starts after the new one but has already begun at positionUs takes over
            // at that position, so the new range is not the one in effect.
            if (((TimeRange2) this.items.get(i)).startUs <= positionUs) {
                active = false;
            }
        }

        // No existing range starts at or before the new one, so it goes first.
        this.items.add(0, range);
        return active;
    }

    @Override
    public long nextChangeAfter(long positionUs) {
        if (this.items.isEmpty()) {
            return Long.MIN_VALUE;
        } else if (positionUs < ((TimeRange2) this.items.get(0)).startUs) {
            return ((TimeRange2) this.items.get(0)).startUs;
        } else {
            for (int i = 1; i < this.items.size(); ++i) {
                long candidate = ((TimeRange2) this.items.get(i)).startUs;
                if (positionUs < candidate) {
                    candidate = ((TimeRange2) this.items.get(i - 1)).endUs;
                    long startUs = ((TimeRange2) this.items.get(i)).startUs;
                    if (candidate != -9223372036854775807L && candidate > positionUs && candidate < startUs) {
                        return candidate;
                    }
                    return startUs;
                }
            }

            long lastEndUs = ((TimeRange2) CollectionsKt.last(this.items)).endUs;
            return lastEndUs != -9223372036854775807L && positionUs < lastEndUs ? lastEndUs : Long.MIN_VALUE;
        }
    }

    @Override
    public void clear() {
        this.items.clear();
    }

    @Override
    public long previousChangeAt(long positionUs) {
        if (this.items.isEmpty()) {
            return -9223372036854775807L;
        } else if (positionUs < ((TimeRange2) this.items.get(0)).startUs) {
            return -9223372036854775807L;
        } else {
            for (int i = 1; i < this.items.size(); ++i) {
                long timeUs = ((TimeRange2) this.items.get(i)).startUs;
                if (positionUs == timeUs) {
                    return timeUs;
                }

                if (positionUs < timeUs) {
                    timeUs = ((TimeRange2) this.items.get(i - 1)).endUs;
                    if (timeUs != -9223372036854775807L && timeUs <= positionUs) {
                        return timeUs;
                    }

                    return ((TimeRange2) this.items.get(i - 1)).startUs;
                }
            }

            // Past the last start, the result is the last range's end if that end has been
            // reached, otherwise its start.
            long lastEndUs = ((TimeRange2) CollectionsKt.last(this.items)).endUs;
            if (lastEndUs != -9223372036854775807L && positionUs >= lastEndUs) {
                return lastEndUs;
            } else {
                return ((TimeRange2) CollectionsKt.last(this.items)).startUs;
            }
        }
    }

    @Override
    public void discardBefore(long positionUs) {
        // Drops every range that starts at or before positionUs except the last of them, which is
        // kept when its end is unset or not before positionUs. For example, with [0,50), [40,200)
        // and [300,...) at position 100, count is 2 and drops to 1, so only [0,50) is removed.
        int count = this.indexAfter(positionUs);
        if (count != 0) {
            long endUs = ((TimeRange2) this.items.get(count - 1)).endUs;
            if (endUs == -9223372036854775807L || endUs >= positionUs) {
                --count;
            }

            this.items.subList(0, count).clear();
        }
    }

    /**
     * Appends the elements of an array, Collection, Iterable or Iterator in order. Null is ignored
     * and any other type throws UnsupportedOperationException. Collection is tested before
     * Iterable so that collections go through addAll.
     */
    public void addSpread(Object obj) {
        if (obj != null) {
            ArrayList target;
            if (obj instanceof Object[]) {
                Object[] array = (Object[]) obj;
                if (array.length > 0) {
                    target = this.items;
                    target.ensureCapacity(target.size() + array.length);
                    Collections.addAll(target, array);
                }
            } else if (obj instanceof Collection) {
                this.items.addAll((Collection) obj);
            } else if (obj instanceof Iterable) {
                Iterator iterator = ((Iterable) obj).iterator();

                while (iterator.hasNext()) {
                    target = this.items;
                    Object next = iterator.next();
                    target.add(next);
                }
            } else {
                if (!(obj instanceof Iterator)) {
                    throw new UnsupportedOperationException("Don't know how to spread " + obj.getClass());
                }

                Iterator iterator = (Iterator) obj;

                while (iterator.hasNext()) {
                    target = this.items;
                    Object next = iterator.next();
                    target.add(next);
                }
            }

        }
    }

    /**
     * The third and fourth ArcToCommand arguments are always 0.0F and false, so only the radii,
     * isPositiveArc and the two coordinates vary between calls.
     */
    public void addArcTo(float horizontalEllipseRadius, float verticalEllipseRadius, float arcStartX, float arcStartY, boolean isPositiveArc) {
        this.items.add(new ArcToCommand(horizontalEllipseRadius, verticalEllipseRadius, 0.0F, false, isPositiveArc, arcStartX, arcStartY));
    }

    public void close() {
        this.items.add(CloseCommand.INSTANCE);
    }

    /**
     * True when any command's class is type or a subclass of it, tested with isAssignableFrom.
     */
    public boolean containsType(Class type) {
        Iterator iterator = this.items.iterator();

        do {
            if (!iterator.hasNext()) {
                return false;
            }

            PathCommand command = (PathCommand) iterator.next();
            if (type.isAssignableFrom(command.getClass())) {
                return true;
            }
        }
        while (true);
    }

    public void cubicTo(float x1, float y1, float x2, float y2, float x3, float y3) {
        this.items.add(new CubicToCommand(x1, y1, x2, y2, x3, y3));
    }

    public void relativeCubicTo(float dx1, float dy1, float dx2, float dy2, float dx3, float dy3) {
        this.items.add(new RelativeCubicToCommand(dx1, dy1, dx2, dy2, dx3, dy3));
    }

    /**
     * Returns the first command whose class is exactly type, or null if there is none; unlike
     * containsType, subclasses do not match.
     */
    public PathCommand findCommand(Class type) {
        Iterator iterator = this.items.iterator();

        PathCommand command;
        do {
            if (!iterator.hasNext()) {
                return null;
            }

            command = (PathCommand) iterator.next();
        }
        while (command.getClass() != type);

        return command;
    }

    /**
     * A linear scan that returns the index of the first range starting after positionUs, which is
     * also the number of ranges starting at or before it. For example, starts [0, 100] with
     * position 100 give 2.
     */
    public int indexAfter(long positionUs) {
        for (int i = 0; i < this.items.size(); ++i) {
            if (positionUs < ((TimeRange2) this.items.get(i)).startUs) {
                return i;
            }
        }

        return this.items.size();
    }

    public void horizontalTo(float endX) {
        this.items.add(new HorizontalToCommand(endX));
    }

    public void relativeHorizontalTo(float nextDy) {
        this.items.add(new RelativeHorizontalToCommand(nextDy));
    }

    public void moveTo(float arcStartDx, float arcStartDy) {
        this.items.add(new LineToCommand(arcStartDx, arcStartDy));
    }

    public void relativeMoveTo(float dx, float dy) {
        this.items.add(new RelativeMoveToCommand(dx, dy));
    }

    public void lineTo(float horizontalEllipseRadius, float verticalEllipseRadius) {
        this.items.add(new LineCommand(horizontalEllipseRadius, verticalEllipseRadius));
    }

    public void quadTo(float x1, float y1, float x2, float y2) {
        this.items.add(new ReflectiveCurveSegment(x1, y1, x2, y2));
    }

    public void relativeQuadTo(float dx1, float dy1, float dx2, float dy2) {
        this.items.add(new RelativeQuadToCommand(dx1, dy1, dx2, dy2));
    }

    public void verticalTo(float x) {
        this.items.add(new VerticalToCommand(x));
    }

    public void relativeVerticalTo(float dy) {
        this.items.add(new RelativeVerticalToCommand(dy));
    }

    /**
     * The ArrayList constructor copies the elements, so later changes to commands do not affect
     * this builder.
     */
    public PathBuilder(List commands) {
        this.items = new ArrayList(commands);
    }
}
