package uk.co.zalmeto.app.utils.analytics2

object ComparisonFormViewEvent:
    EventTracker.Event2.EventName("comparison_form_view")
