/*
 * Renders a decomposed watch face onto a canvas: image layers rotated by time of day, digit
 * strings drawn glyph by glyph, and complication drawables. setDecomposition must run first. It
 * gathers the components into one list sorted by a() and calls loadComponents, which starts
 * asynchronous icon loads on the main thread and invalidates as each load fills a lookup map. draw
 * walks the sorted list, maps each component's rect through the shared BoundsMapper into the
 * shared scratch rect, and hands it to the per-type helper. Callers feed in time, ambient flags
 * and complication data through the setters and updateComplication.
 */
package unnamed;

import android.annotation.TargetApi;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.ColorFilter;
import android.graphics.Path;
import android.graphics.PixelFormat;
import android.graphics.PointF;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.Icon;
import android.graphics.drawable.RotateDrawable;
import android.os.Handler;
import android.os.Looper;
import android.support.wearable.complications.ComplicationData;
import android.support.wearable.complications.rendering.ComplicationDrawable;
import android.support.wearable.watchface.decomposition.ComplicationComponent;
import android.support.wearable.watchface.decomposition.FontComponent;
import android.support.wearable.watchface.decomposition.ImageComponent;
import android.support.wearable.watchface.decomposition.NumberComponent;
import android.support.wearable.watchface.decomposition.WatchFaceDecomposition;
import android.util.ArrayMap;
import android.util.SparseArray;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Map;
import java.util.TimeZone;
import java.util.concurrent.TimeUnit;

@TargetApi(23)
public class ComplicationWatchFaceDrawable extends Drawable {

    /**
     * Null until setDecomposition runs; draw does nothing while it is null.
     */
    public WatchFaceDecomposition decomposition;

    /**
     * In preview mode, complications get bordered placeholder drawables and are drawn last, over a
     * background fill.
     */
    public boolean previewMode;

    /**
     * Components from the decomposition's c(), d() and a() lists, merged and sorted ascending by
     * a(); this is the paint order.
     */
    public ArrayList<WatchFaceDecomposition.DrawnComponent> drawnComponents;

    /**
     * Keyed by each image component's Icon object; an entry appears only after that icon finishes
     * loading.
     */
    public Map<Icon, RotateDrawable> rotateDrawables;

    /**
     * Keyed by the font component's d() value, which drawNumber matches against the number
     * component's g(); empty until the loads finish.
     */
    public SparseArray<FontDrawable> fontDrawables;

    /**
     * Keyed by the complication component's i() value; updateComplication looks drawables up by
     * the same key.
     */
    public SparseArray<ComplicationDrawable> complicationDrawables;

    public boolean ambientMode;

    /**
     * These three flags are pushed into every complication drawable on each draw, overriding the
     * values set at creation.
     */
    public boolean lowBitAmbient;

    public boolean burnInProtection;

    public boolean clipToCircle;

    public final Context context;

    /**
     * Loaded-drawable callbacks are delivered on this main-thread handler, so the maps are written
     * from the main thread.
     */
    public final Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Reset to the current bounds at the start of each draw, then used to turn component rects and
     * points into pixels.
     */
    public final BoundsMapper boundsMapper = new BoundsMapper();

    /**
     * Scratch rectangle shared by all draw helpers; its contents are only meaningful until the
     * next helper overwrites it.
     */
    public final Rect tempBounds = new Rect();

    // Oval matching the bounds, used when clipping to a circle.
    public final Path clipPath = new Path();

    /**
     * Attached to each complication drawable so that its invalidations redraw this whole drawable;
     * scheduling requests are ignored.
     */
    public final Callback callback = new Callback() {
        @Override
        public void invalidateDrawable(final Drawable who) {
            ComplicationWatchFaceDrawable.this.invalidateSelf();
        }

        @Override
        public void scheduleDrawable(final Drawable who, final Runnable what, final long when) {
        }

        @Override
        public void unscheduleDrawable(final Drawable who, final Runnable what) {
        }
    };

    /**
     * The instant used for rotations, digit strings and complications; nothing here advances it,
     * so it changes only through setCurrentTimeMillis.
     */
    public long currentTimeMillis;

    public ComplicationData placeholderData;

    public ComplicationWatchFaceDrawable(final Context context) {
        this.context = context;
    }

    /**
     * Takes local milliseconds since local midnight, scales them so a full day adds value degrees,
     * adds initValue and wraps at 360. Example: initValue 90, value 360 and local time 06:00 give
     * 21,600,000 ms, a quarter day, so 90 + 90 = 180 degrees.
     */
    public float getDayRotation(final float initValue, final float value) {
        final long time = this.getLocalTimeMillis() % TimeUnit.DAYS.toMillis(1);

        final float angle = (initValue + (value * time) / TimeUnit.DAYS.toMillis(1)) % 360;

        return angle;
    }

    @Override
    public void draw(final Canvas canvas) {
        if (this.decomposition == null) {
            return;
        }

        final Rect bounds = this.getBounds();

        // If round, set up the clip path.
        if (this.clipToCircle) {
            // Saved here and restored at the end, so the circular clip affects only this draw.
            canvas.save();
            canvas.clipPath(this.clipPath);
        }

        this.boundsMapper.setBounds(bounds);

        for (WatchFaceDecomposition.DrawnComponent drawnComponent : this.drawnComponents) {
            final WatchFaceDecomposition.Component component = (WatchFaceDecomposition.Component) drawnComponent;

            // Filter for ambient/interactive modes
            if ((this.ambientMode && !component.b())
                || (!this.ambientMode && !component.c())) {
                continue;
            }

            if (component instanceof  ImageComponent) {
                this.drawImage((ImageComponent) component, canvas, this.boundsMapper);
            } else if (component instanceof NumberComponent) {
                this.drawNumber((NumberComponent) component, canvas, this.boundsMapper);
            } else if (!this.previewMode && component instanceof ComplicationComponent) {
                this.drawComplication((ComplicationComponent) component, canvas, this.boundsMapper);
            }
        }

        if (this.previewMode) {
            // Fills the whole clip with the preview colour over the image and number layers
            // already drawn, so complications in the next loop land on top of it.
            canvas.drawColor(this.context.getColor(ColorResources.previewBackground));

            for (WatchFaceDecomposition.DrawnComponent component : this.drawnComponents) {
                if (component instanceof ComplicationComponent) {
                    this.drawComplication((ComplicationComponent) component, canvas, this.boundsMapper);
                }
            }
        }

        // Restore canvas after clip.
        if (clipToCircle) {
            canvas.restore();
        }
    }

    /**
     * Builds a preview drawable with a white dashed border whose dash width and gap come from
     * dimension resources; updateComplication later picks the dashed or solid style.
     */
    public final ComplicationDrawable createBorderDrawable() {
        final ComplicationDrawable complication = new ComplicationDrawable(this.context);
        complication.setBorderColorActive(Color.WHITE);
        complication.setBorderDashWidthActive(this.context.getResources().getDimensionPixelSize(DimenResources.borderDashWidth));
        complication.setBorderDashGapActive(this.context.getResources().getDimensionPixelSize(DimenResources.borderDashGap));

        return complication;
    }

    public final void drawComplication(final ComplicationComponent component, final Canvas canvas,
                                  final BoundsMapper boundsMapper) {
        final ComplicationDrawable complicationDrawable = this.complicationDrawables.get(component.i());

        // Each id has one shared drawable, so time and ambient state are reapplied on every draw
        // rather than assumed.
        complicationDrawable.setCurrentTimeMillis(this.currentTimeMillis);
        complicationDrawable.setInAmbientMode(this.ambientMode);
        complicationDrawable.setBurnInProtection(this.burnInProtection);
        complicationDrawable.setLowBitAmbient(this.lowBitAmbient);

        final RectF bounds = component.f();
        // Without a mapped rect, the drawable keeps whatever bounds it already had, such as those
        // copied in loadComponents.
        if (bounds != null) {
            boundsMapper.mapRect(bounds, this.tempBounds);
            complicationDrawable.setBounds(this.tempBounds);
        }

        complicationDrawable.draw(canvas);
    }

    public final void drawImage(final ImageComponent component, final Canvas canvas, final BoundsMapper boundsMapper) {
        final RotateDrawable drawable = this.rotateDrawables.get(component.i());
        // Null while the icon is still loading; the load callback invalidates, so the image
        // appears on a later draw.
        if (drawable == null) {
            return;
        }

        if (this.ambientMode) {
            // Stop drawing dynamic components once in ambient mode.
            final float animationMaxPeriod = component.g();
            if (animationMaxPeriod >= 518400.0f) {
                return;
            }
        }

        boundsMapper.mapRect(component.f(), this.tempBounds);
        drawable.setBounds(this.tempBounds);

        // The time-of-day angle is snapped down to a multiple of the component's step. The next
        // two calls pin the start and end angles to it, so any level yields this angle.
        final float degrees = this.snapToStep(this.getDayRotation(component.j(), component.g()), component.h());

        drawable.setFromDegrees(degrees);
        drawable.setToDegrees(degrees);

        if (degrees > 0) {
            // The pivot is absolute and measured from the bounds' top-left corner, so the mapped
            // point is made relative by subtracting the left and top edges.
            drawable.setPivotX(boundsMapper.mapX(component.k().x) - this.tempBounds.left);
            drawable.setPivotY(boundsMapper.mapY(component.k().y) - this.tempBounds.top);
        }

        final int level = drawable.getLevel();

        // Bump the level (by 1) so the new rotation is applied.
        drawable.setLevel(level + 1);
        drawable.draw(canvas);
    }

    public final void drawNumber(final NumberComponent component, final Canvas canvas,
                            final BoundsMapper boundsMapper) {
        if (this.ambientMode) {
            // Stop drawing dynamic components once in ambient mode.
            final long animationMaxPeriod = component.k();
            if (animationMaxPeriod < TimeUnit.MINUTES.toMillis(1)) {
                return;
            }
        }

        // No font drawable yet means its icon has not loaded, so the number is skipped for this
        // frame.
        final FontDrawable fontDrawable = this.fontDrawables.get(component.g());
        if (fontDrawable == null) {
            return;
        }

        final String string = component.f(this.currentTimeMillis);
        final long maxNumber = component.h();

        // The slot count is the number of decimal digits in the largest value; for example, 59
        // gives floor(1.77) + 1 = 2 slots.
        final int digits = (int) Math.log10(maxNumber) + 1;

        final PointF position = component.o();

        final int shiftX = fontDrawable.getIntrinsicWidth();
        final int shiftY = fontDrawable.getIntrinsicHeight();

        final int x = boundsMapper.mapX(position.x);
        final int y = boundsMapper.mapY(position.y);

        // Starts at the rightmost slot: with 2 slots and a glyph width of 20 at x 100, the first
        // box spans 120 to 140.
        this.tempBounds.set(
            x + ((digits - 1) * shiftX),
            y,
            x + ((digits - 1) * shiftX) + shiftX,
            y + shiftY
        );

        // Walks the string from its last character, so digits fill slots right to left and shorter
        // strings end up right-aligned; each step moves the box one glyph width left.
        for (int i = string.length() - 1; i >= 0; --i) {
            final char char1 = string.charAt(i);
            final int digit = Character.digit(char1, 10);

            fontDrawable.setBounds(this.tempBounds);
            fontDrawable.setDigit(digit);
            fontDrawable.draw(canvas);

            this.tempBounds.offset(-shiftX, 0);
        }
    }

    public final ComplicationData getPlaceholderComplicationData() {
        if (this.placeholderData == null) {
            final Icon icon =
                Icon.createWithResource(this.context, IconResources.placeholderIcon);

            this.placeholderData = new ComplicationData.b(ComplicationData.TYPE_ICON)
                .f(icon)
                .c();
        }

        return this.placeholderData;
    }

    public final long getLocalTimeMillis() {
        final long currentMillis = this.currentTimeMillis;
        // The offset for the default zone at that instant, daylight saving included; in a zone two
        // hours ahead it adds 7,200,000 ms.
        final long offsetMillis = TimeZone.getDefault().getOffset(currentMillis);

        return currentMillis + offsetMillis;
    }

    @Override
    public int getOpacity() {
        return PixelFormat.TRANSLUCENT;
    }

    public final void loadComponents() {
        // Each map is replaced before its loads start, so draw sees empty maps until the callbacks
        // fill them.
        this.rotateDrawables = new ArrayMap<>();

        for (final ImageComponent component : this.decomposition.c()) {
            final Icon icon = component.i();
            icon.loadDrawableAsync(this.context, new Icon.OnDrawableLoadedListener() {
                @Override
                public void onDrawableLoaded(final Drawable drawable) {
                    final RotateDrawable rotateDrawable = new RotateDrawable();

                    rotateDrawable.setDrawable(drawable);
                    rotateDrawable.setPivotXRelative(false);
                    rotateDrawable.setPivotYRelative(false);

                    ComplicationWatchFaceDrawable.this.rotateDrawables.put(icon, rotateDrawable);

                    ComplicationWatchFaceDrawable.this.invalidateSelf();
                }
            }, this.handler);
        }

        this.fontDrawables = new SparseArray<>();

        for (final FontComponent component : this.decomposition.b()) {
            component.g().loadDrawableAsync(this.context, new Icon.OnDrawableLoadedListener() {
                @Override
                public void onDrawableLoaded(final Drawable drawable) {
                    final FontDrawable fontDrawable = new FontDrawable();
                    fontDrawable.setDrawable(drawable);
                    fontDrawable.setFontSize(component.f());

                    ComplicationWatchFaceDrawable.this.fontDrawables.put(component.d(), fontDrawable);
                    ComplicationWatchFaceDrawable.this.invalidateSelf();
                }
            }, this.handler);
        }

        // Initialize ComplicationDrawables
        this.complicationDrawables = new SparseArray<>();
        for (ComplicationComponent component : decomposition.a()) {
            final ComplicationDrawable sourceDrawable = component.g();
            ComplicationDrawable complicationDrawable;

            // Preview uses a fresh bordered drawable sized like the source one. Otherwise the
            // source drawable is copied, or a blank one is made when there is none.
            if (this.previewMode) {
                complicationDrawable = this.createBorderDrawable();

                if (sourceDrawable != null) {
                    complicationDrawable.setBounds(sourceDrawable.getBounds());
                }
            } else if (sourceDrawable == null) {
                complicationDrawable = new ComplicationDrawable();
            } else {
                complicationDrawable = new ComplicationDrawable(sourceDrawable);
            }

            complicationDrawable.setContext(this.context);
            complicationDrawable.setCallback(this.callback);
            // These defaults are overwritten by drawComplication with the current flags before
            // each draw.
            complicationDrawable.setLowBitAmbient(true);
            complicationDrawable.setBurnInProtection(true);

            this.complicationDrawables.put(component.i(), complicationDrawable);

            // Gives each preview slot the placeholder and a dashed border right away, before any
            // real data arrives.
            if (this.previewMode) {
                this.updateComplication(component.i(), null);
            }
        }
    }

    @Override
    public void setAlpha(final int alpha) {
    }

    public void setClipToCircle(final boolean clipToCircle) {
        this.clipToCircle = clipToCircle;
    }

    @Override
    public void setColorFilter(final ColorFilter colorFilter) {
    }

    public void setCurrentTimeMillis(final long currentTimeMillis) {
        this.currentTimeMillis = currentTimeMillis;
    }

    /**
     * Update the data for a {@link ComplicationDrawable}.
     */
    public void updateComplication(final int componentId, final ComplicationData data) {
        final ComplicationDrawable complicationDrawable = this.complicationDrawables.get(componentId);
        if (complicationDrawable != null) {
            final ComplicationData complicationData;

            // Only preview mode substitutes a placeholder for null; outside it, a null is passed
            // to the drawable as is.
            if (this.previewMode) {
                if (data == null) {
                    complicationData = this.getPlaceholderComplicationData();

                    complicationDrawable.setBorderStyleActive(ComplicationDrawable.BORDER_STYLE_DASHED);
                } else {
                    complicationData = data;

                    complicationDrawable.setBorderStyleActive(ComplicationDrawable.BORDER_STYLE_SOLID);
                }
            } else {
                complicationData = data;
            }

            complicationDrawable.setComplicationData(complicationData);
        }

        // Invalidates even when the id has no drawable.
        this.invalidateSelf();
    }

    /**
     * Truncates toward zero to a multiple of angleStep: 47 with step 15 gives int(3.13) = 3, so
     * 45. A step of zero or less leaves the angle unchanged.
     */
    public float snapToStep(final float inputAngle, final float angleStep) {
        if (angleStep <= 0.0f) {
            return inputAngle;
        }

        float snapAngle = (int) (inputAngle / angleStep);
        snapAngle *= angleStep;

        return snapAngle;
    }

    public void setDecomposition(final WatchFaceDecomposition decomposition, final boolean previewMode) {
        this.decomposition = decomposition;
        this.previewMode = previewMode;
        this.drawnComponents = new ArrayList<>();
        this.drawnComponents.addAll(decomposition.c());
        this.drawnComponents.addAll(decomposition.d());
        this.drawnComponents.addAll(decomposition.a());

        // Ascending by a(), so lower values are painted first and end up underneath.
        Collections.sort(this.drawnComponents, new Comparator<WatchFaceDecomposition.DrawnComponent>() {
            @Override
            public int compare(final WatchFaceDecomposition.DrawnComponent lhs,
                               final WatchFaceDecomposition.DrawnComponent rhs) {
                return lhs.a() - rhs.a();
            }
        });

        // Loading needs previewMode already set, since it decides which complication drawables are
        // built.
        this.loadComponents();
    }

    @Override
    public void onBoundsChange(final Rect bounds) {
        // The oval tracks the current bounds, so the circle clip in draw matches the latest
        // bounds.
        this.clipPath.reset();
        this.clipPath.addOval(
            bounds.left,
            bounds.top,
            bounds.right,
            bounds.bottom,
            Path.Direction.CW
        );
    }
}
