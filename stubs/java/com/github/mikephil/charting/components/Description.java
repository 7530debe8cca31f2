// Stand-in for the chart library's Description: the corner text of a chart; the app only switches it off, so the stand-in draws none.
package com.github.mikephil.charting.components;

public class Description extends ComponentBase {
}
