/*
 * Toggles one span type over a range of an Editable. toggleStyle checks whether a span of that
 * type overlaps the range. If none does, or the one it finds doesn't cover the range, applyNewSpan
 * replaces the overlapping spans with one that also absorbs spans touching either end. If the span
 * already covers the range, trimSpans cuts the range out of it. The span type comes by reflection
 * from the subclass's generic argument, so subclasses supply only createSpan.
 */
package cn.com.midelio.supertextlib.edit.style;

import android.text.Editable;
import android.text.Spanned;
import android.util.Pair;

import java.lang.reflect.ParameterizedType;

/**
 * Base style class
 */
public abstract class NormalStyle<E> {
    private Class<E> spanClass;

    public NormalStyle() {
        // Works only when the direct superclass is NormalStyle<X> with X written out; a class
        // extending a concrete style such as BoldStyle has a plain Class as its generic
        // superclass, and this cast throws.
        ParameterizedType pt = (ParameterizedType)(this.getClass().getGenericSuperclass());
        spanClass = (Class<E>)pt.getActualTypeArguments()[0];
    }

    /**
     * Apply new span on editable,Modify the original existing span.
     *
     * @param s Editable target
     * @param start start position
     * @param end end position
     */
    private void applyNewSpan(Editable s, int start, int end, Class<E> spanClass) {
        // Takes the first span of the type at the start point and at the end point, and records
        // their bounds before removeSpans runs, because removal drops them from the Editable.
        Object startSpan = null;
        Object endSpan = null;
        Object[] spans = s.getSpans(start, start, spanClass);
        if (spans.length > 0) {
            startSpan = spans[0];
        }
        spans = s.getSpans(end, end, spanClass);
        if (spans.length > 0) {
            endSpan = spans[0];
        }
        int spanStart = s.getSpanStart(startSpan);
        int spanEnd = s.getSpanEnd(startSpan);
        int endSpanStart = s.getSpanStart(endSpan);
        int endSpanEnd = s.getSpanEnd(endSpan);
        removeSpans(s, start, end, spanClass);
        if (startSpan != null && endSpan != null) {
            // If the start span ends exactly where the end span begins, both are restored with
            // their old bounds, and trimSpans then resets the outermost overlapping spans to end
            // at start and begin at end.
            if (spanEnd == endSpanStart) {
                s.setSpan(startSpan, spanStart, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                s.setSpan(endSpan, endSpanStart, endSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                trimSpans(s, start, end, spanClass, false);
            } else {
                // Otherwise one new span joins them: spans 0..4 and 8..12 with range 2..10 become
                // a single span 0..12.
                s.setSpan(createSpan(), spanStart, endSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        } else if (startSpan != null && endSpan == null) {
            // Only start touches a span, so the new span runs from that span's start to end: span
            // 0..4 with range 2..6 gives 0..6.
            s.setSpan(createSpan(), spanStart, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (startSpan == null && endSpan != null) {
            // Only end touches a span, so the new span runs from start to that span's end.
            s.setSpan(createSpan(), start, endSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Neither end touches a span, so the new span covers exactly start..end.
            s.setSpan(createSpan(), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
    }

    /**
     * Remove spans of give start and end position.
     * @param s Editable target
     * @param start start position
     * @param end end position
     */
    private <E> void removeSpans(Editable s, int start, int end, Class<E> spanClass) {
        Object[] spans = s.getSpans(start, end, spanClass);
        for (Object span : spans) {
            s.removeSpan(span);
        }
    }

    /**
     * Trim spans
     * @param s Editable target
     * @param start start position
     * @param end end position
     * @param styled when true always set new span
     */
    private void trimSpans(Editable s, int start, int end, Class<E> spanClass, boolean styled) {
        // If no span overlaps start..end, nothing changes.
        Object[] spans = s.getSpans(start, end, spanClass);
        if (spans.length > 0) {
            if (styled) {
                // With styled true, only the first overlapping span is reshaped. toggleStyle
                // passes true only when that span covers the range, so one of the branches below
                // matches.
                Object span = spans[0];
                if (span != null) {
                    int spanStart = s.getSpanStart(span);
                    int spanEnd = s.getSpanEnd(span);

                    //split original spans
                    if (start >= spanEnd) {
                        s.removeSpan(span);
                        s.setSpan(span, spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start == spanStart && end == spanEnd) {
                        s.removeSpan(span);
                    } else if (start > spanStart && end < spanEnd) {
                        s.removeSpan(span);
                        s.setSpan(createSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                        s.setSpan(createSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start == spanStart && end < spanEnd) {
                        s.removeSpan(span);
                        s.setSpan(createSpan(), end, spanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    } else if (start > spanStart && end == spanEnd) {
                        s.removeSpan(span);
                        s.setSpan(createSpan(), spanStart, start, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                    }
                }
            } else {
                // With styled false, the leftmost-starting span is cut to end at start and the
                // rightmost-ending span is cut to begin at end. The first span uses
                // exclusive-inclusive, so text typed at start extends it.
                Pair<E, E> pair = findBoundarySpans(s, (E[]) spans);
                Object firstSpan = pair.first;
                Object endSpan = pair.second;
                int firstSpanStart = s.getSpanStart(firstSpan);
                int endSpanEnd = s.getSpanEnd(endSpan);
                s.removeSpan(firstSpan);
                s.setSpan(firstSpan, firstSpanStart, start, Spanned.SPAN_EXCLUSIVE_INCLUSIVE);
                s.removeSpan(endSpan);
                s.setSpan(endSpan, end, endSpanEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
        }
    }

    /**
     * Toggle style.
     * @param s Editable target
     * @param start start position
     * @param end end position
     */
    public void toggleStyle(Editable s, int start, int end) {
        // Only the first span of the type that overlaps the range decides the action.
        E commonSpan = null;
        int spanStart = 0;
        int spanEnd = 0;

        Object[] spans = s.getSpans(start, end, spanClass);
        if (spans.length > 0) {
            commonSpan = (E) spans[0];
        }
        // With no span in the range, the style is applied and merged with any spans touching
        // either end.
        if (commonSpan == null) {
            applyNewSpan(s, start, end, spanClass);
            return;
        }
        spanStart = s.getSpanStart(commonSpan);
        spanEnd = s.getSpanEnd(commonSpan);
        // A span such as 2..5 with range 0..8 doesn't cover the range, so the style is applied
        // across the range; a covering span means the range is already styled and is trimmed out.
        if (spanStart > start || spanEnd < end) {
            applyNewSpan(s, start, end, spanClass);
        } else{
            trimSpans(s, start, end, spanClass, true);
        }
    }

    /**
     * Find spans that beyond the limit range.
     * @param s Editable target
     * @param spans original spans
     * @return a pair of spans
     */
    public Pair<E, E> findBoundarySpans(Editable s, E[] spans) {
        // Returns the span with the smallest start and the span with the largest end, which may be
        // the same span; ties keep the earlier entry because the comparisons are strict.
        if (spans != null && spans.length > 0) {
            E startSpan = spans[0];
            E endSpan = spans[0];
            int min = s.getSpanStart(startSpan);
            int max = s.getSpanEnd(startSpan);
            for (E span : spans) {
                int tempStart = s.getSpanStart(span);
                int tempEnd = s.getSpanEnd(span);
                if (tempStart < min) {
                    startSpan = span;
                    min = tempStart;
                }
                if (tempEnd > max) {
                    endSpan = span;
                    max = tempEnd;
                }
            }
            return new Pair<>(startSpan, endSpan);
        }
        // A null or empty array gives null.
        return null;
    }

    /**
     * Supplies each span that NormalStyle attaches; the subclasses here return a new instance on
     * every call.
     */
    protected abstract E createSpan();
}
