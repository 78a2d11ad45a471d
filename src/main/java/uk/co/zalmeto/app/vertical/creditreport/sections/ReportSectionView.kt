/*
 * Screen operations the presenter triggers through callback actions: expand or collapse a section,
 * show a detail, show the sections, or show an error.
 */
package uk.co.zalmeto.app.vertical.creditreport.sections

import uk.co.zalmeto.app.utils.base.view.View2

interface ReportSectionView : View2 {
    fun expandSection(section: CollapsibleSection)
    fun collapseSection(section: CollapsibleSection)

    fun displayError()

    fun showDetail(model: TooltipModel)
    fun showSections(sections: List<Section>)
}
