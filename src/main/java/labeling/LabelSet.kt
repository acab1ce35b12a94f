package labeling

/**
 * What the auto-size text composables (`sliders.RangeSliders.slider`, `clock.Clock2.sliderLabel`)
 * take beside the text's own settings; no member of it is read.
 */
interface LabelSet
