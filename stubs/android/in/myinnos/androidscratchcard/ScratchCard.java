// Stand-in for the scratch-card view of in.myinnos:AndroidScratchCard, which no registry here serves. It lies
// over the card's content as an opaque cover (the scratch drawable, grey until one is set); touching erases
// the cover along the finger's path. As each stroke ends, the listener is told the share scratched off so far
// (0 to 1, counted on a grid of cells half the scratch width wide), so it acts once, on the stroke that takes
// the share past its threshold. The listener's one method is a(percent), as in the shrunk build the app was
// made with.
package in.myinnos.androidscratchcard;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffXfermode;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class ScratchCard extends View {
    private final Paint eraser = new Paint(Paint.ANTI_ALIAS_FLAG);
    private Drawable scratchDrawable;
    private Bitmap cover;
    private Canvas coverCanvas;
    private OnScratchListener listener;
    private boolean[] cells;
    private int columns;
    private int cellSize;
    private int scratchedCells;
    private float lastX;
    private float lastY;

    public ScratchCard(Context context) {
        this(context, null);
    }

    public ScratchCard(Context context, AttributeSet attrs) {
        super(context, attrs);
        eraser.setXfermode(new PorterDuffXfermode(PorterDuff.Mode.CLEAR));
        eraser.setStyle(Paint.Style.STROKE);
        eraser.setStrokeCap(Paint.Cap.ROUND);
        eraser.setStrokeJoin(Paint.Join.ROUND);
        eraser.setStrokeWidth(30);
    }

    public void setScratchWidth(int width) {
        eraser.setStrokeWidth(width);
        resetCover();
    }

    public void setScratchDrawable(Drawable drawable) {
        scratchDrawable = drawable;
        resetCover();
    }

    public void setOnScratchListener(OnScratchListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        resetCover();
    }

    private void resetCover() {
        int width = getWidth();
        int height = getHeight();
        if (width == 0 || height == 0) return;
        cover = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        coverCanvas = new Canvas(cover);
        if (scratchDrawable != null) {
            scratchDrawable.setBounds(0, 0, width, height);
            scratchDrawable.draw(coverCanvas);
        } else {
            coverCanvas.drawColor(Color.LTGRAY);
        }
        cellSize = Math.max(1, (int) eraser.getStrokeWidth() / 2);
        columns = (width + cellSize - 1) / cellSize;
        cells = new boolean[columns * ((height + cellSize - 1) / cellSize)];
        scratchedCells = 0;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        if (cover != null) canvas.drawBitmap(cover, 0, 0, null);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (cover == null) return false;
        float x = event.getX();
        float y = event.getY();
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                scratch(x, y, x, y);
                break;
            case MotionEvent.ACTION_MOVE:
                scratch(lastX, lastY, x, y);
                break;
            case MotionEvent.ACTION_UP:
                if (listener != null) listener.a((float) scratchedCells / cells.length);
                break;
        }
        lastX = x;
        lastY = y;
        return true;
    }

    /** Erases the cover along the stroke and marks the grid cells whose centre lies within half the scratch width of it. */
    private void scratch(float x0, float y0, float x1, float y1) {
        coverCanvas.drawLine(x0, y0, x1, y1, eraser);
        float half = eraser.getStrokeWidth() / 2;
        int steps = Math.max(1, (int) (Math.hypot(x1 - x0, y1 - y0) / cellSize));
        int rows = cells.length / columns;
        for (int s = 0; s <= steps; s++) {
            float x = x0 + (x1 - x0) * s / steps;
            float y = y0 + (y1 - y0) * s / steps;
            for (int r = Math.max(0, (int) ((y - half) / cellSize)); r <= Math.min(rows - 1, (int) ((y + half) / cellSize)); r++) {
                for (int c = Math.max(0, (int) ((x - half) / cellSize)); c <= Math.min(columns - 1, (int) ((x + half) / cellSize)); c++) {
                    if (!cells[r * columns + c] && Math.hypot((c + 0.5f) * cellSize - x, (r + 0.5f) * cellSize - y) <= half) {
                        cells[r * columns + c] = true;
                        scratchedCells++;
                    }
                }
            }
        }
        invalidate();
    }

    public interface OnScratchListener {
        void a(float percent);
    }
}
