/*
 * A two-tab tool bar. selectTool marks the chosen tab, shows the manual panel only for MANUAL and
 * reports the tool, while the brush slider and the lasso toggle forward their changes through
 * callbacks that are skipped while unset.
 */
package ixvelio.apq.removf.customview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import ixvelio.apq.removf.R;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

/**
 * The tool bar under the pad: AUTO (detected objects) or MANUAL (brush size slider and lasso
 * toggle).
 */
public class BottomToolsView extends LinearLayout {
    public enum Tool {
        AUTO,
        MANUAL
    }

    /** Brush preview shown (true) with the size in pixels, or hidden (false). */
    @SuppressWarnings("rawtypes")
    public Function2 onBrushSizeChanged;
    @SuppressWarnings("rawtypes")
    public Function1 onLassoToggled;
    public Function1<? super Tool, Unit> onToolSelected;
    /**
     * Starts at AUTO. The constructor's selectTool call runs before any callback can be assigned,
     * so onToolSelected never hears that first choice.
     */
    public Tool selectedTool = Tool.AUTO;

    private final View autoTab;
    private final View manualTab;
    private final View manualPanel;
    public final SeekBar brushSlider;
    public final CompoundButton lassoToggle;

    public BottomToolsView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        LayoutInflater.from(context).inflate(R.layout.bottom_tools_view, this, true);
        autoTab = findViewById(R.id.tool_auto);
        manualTab = findViewById(R.id.tool_manual);
        manualPanel = findViewById(R.id.manual_panel);
        brushSlider = findViewById(R.id.brush_slider);
        lassoToggle = findViewById(R.id.lasso_toggle);
        autoTab.setOnClickListener(v -> selectTool(Tool.AUTO));
        manualTab.setOnClickListener(v -> selectTool(Tool.MANUAL));
        brushSlider.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Only user drags report here; progress set from code stays silent.
                if (fromUser && onBrushSizeChanged != null) {
                    onBrushSizeChanged.invoke(true, brushSize());
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                // Touch start reports the current size so the preview appears before the thumb
                // moves; touch end hides it with the final size.
                if (onBrushSizeChanged != null) {
                    onBrushSizeChanged.invoke(true, brushSize());
                }
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                if (onBrushSizeChanged != null) {
                    onBrushSizeChanged.invoke(false, brushSize());
                }
            }
        });
        lassoToggle.setOnCheckedChangeListener((button, checked) -> {
            if (onLassoToggled != null) {
                onLassoToggled.invoke(checked);
            }
        });
        selectTool(Tool.AUTO);
    }

    /** Brush size in pixels: 10 plus the slider value. */
    public int brushSize() {
        // E.g. a slider at 30 gives 40 px; progress 0 gives the minimum of 10.
        return 10 + brushSlider.getProgress();
    }

    /**
     * Reports the tool even when it is already the selected one.
     */
    public void selectTool(Tool tool) {
        selectedTool = tool;
        autoTab.setSelected(tool == Tool.AUTO);
        manualTab.setSelected(tool == Tool.MANUAL);
        manualPanel.setVisibility(tool == Tool.MANUAL ? VISIBLE : GONE);
        if (onToolSelected != null) {
            onToolSelected.invoke(tool);
        }
    }
}
