/*
 * Lists the summary sections. label is the row title shown to the user, and pageKey is matched
 * against the section key of server summary items.
 */
package uk.co.zalmeto.app.vertical.creditreport.summary

enum class SummarySection(val label: String, val pageKey: String) {
    RECENT_SEARCHES("Recent searches", "recentactivity"),
    PERSONAL_DETAILS("Personal details", "personaldetails"),
    CONNECTIONS("Connections", "connections"),
    ADVERSE_EVENTS("Adverse events", "adverseevents"),
    QUERIES_AND_DISPUTES("Queries & disputes", "disputesandqueries"),
    YOUR_EXPERIAN_BOOST("Your Experian Boost", "yourexperianboost")
}
