package uk.co.zalmeto.app.utils.analytics2

object ComparisonFormTabViewEvent:
    EventTracker.Event2.EventName("comparison_form_tab_view")
