package uk.co.zalmeto.corvettesdk.finances

/**
 * This class is doing nothing at the moment.
 */
class EmploymentStatusConverter
