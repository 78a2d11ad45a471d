/*
 * Spacer row after a group, with an id offset by the group's uid so groups with different uids get
 * different divider ids.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.field

import uk.co.zalmeto.corvettesdk.forms.FormModel

private const val GROUP_SPACING_LIST_ITEM: Int = -696152389

internal class GroupDividerItem(group: FormModel.Group) :
    IdentifiedModel(GROUP_SPACING_LIST_ITEM + group.uid)
