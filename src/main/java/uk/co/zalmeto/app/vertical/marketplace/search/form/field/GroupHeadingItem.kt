/*
 * Heading row showing a group's title, identified by a fixed constant plus the group's uid.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.corvettesdk.forms.FormModel

private const val GROUP_HEADING_ID = -1460315662

internal class GroupHeadingItem(group: FormModel.Group) :
    IdentifiedModel(GROUP_HEADING_ID + group.uid) {

    val title = group.title
}
