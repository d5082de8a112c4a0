/*
 * Same screen as ShowARActivity; its own class lets LiveActivity choose a three-column grid.
 */
package com.zaldalin.street.ui.activity.map;

public class ShowLiveActivity extends ShowARActivity {
}
