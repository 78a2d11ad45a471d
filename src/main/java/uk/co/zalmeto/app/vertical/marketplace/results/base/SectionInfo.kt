package uk.co.zalmeto.app.vertical.marketplace.results.base

/**
 * One loaded page of a results section, for the paging listener: the section's start index, the
 * page size and the number of products the section's filter holds.
 */
data class SectionInfo(val startIndex: Int, val pageSize: Int, val itemCount: Int)
