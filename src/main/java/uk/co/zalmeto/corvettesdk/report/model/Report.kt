package uk.co.zalmeto.corvettesdk.report.model

import java.util.Date
import uk.co.zalmeto.corvettesdk.utils.DoNotObfuscate

/**
 * Represents a complete credit report with all of its associated data
 * @property type Type of report
 * @property reportId Report ID of this report
 * @property reportDate Date of the report
 * @property publicRecords List of public records on the customer
 * @property noticeOfCorrections List of notices of correction
 * @property accounts List of accounts on the customer
 * @property creditSearches List of credit searches
 * @property cifas List of CIFAS results for the customer
 * @property gains List of gains for the customer
 * @property gainTraces List of gain traces for the customer
 * @property aliases List of aliases for the customer
 * @property linkedAddresses List of linked addresses for the customer
 * @property electoralRolls List of electoral rolls for the customer
 * @property financialAssociations List of financial associations for the customer
 * @property financialAssociateSearches List of financial associate searches
 * @property usefulAddresses List of useful addresses
 * @property reportSummary Report summary for the customer
 * @property previousReports List of previous credit reports
 * @property profile Customer profile
 * @property rental List of rental records for the customer
 * @property scoreValue Score value
 * @property scoreVersionNumber Score version number
 * @property fraudSearches List of fraud searches
 * @property fraudAccounts List of fraud accounts
 * @property boostAttributes Customer's boost attributes
 */
@DoNotObfuscate
data class Report(
    val type: String? = null,
    val reportId: String? = null,
    val reportDate: Date? = null,
    val publicRecords: List<PublicRecord>? = null,
    val noticeOfCorrections: List<NoticeOfCorrection>? = null,
    val accounts: List<Account>? = null,
    val creditSearches: List<CreditSearch>? = null,
    val cifas: List<Cifas>? = null,
    val gains: List<Gain>? = null,
    val gainTraces: List<GainTrace>? = null,
    val aliases: List<Alias>? = null,
    val linkedAddresses: List<LinkedAddress>? = null,
    val electoralRolls: List<ElectoralRoll>? = null,
    val financialAssociations: List<FinancialAssociation>? = null,
    val financialAssociateSearches: List<FinancialAssociateSearch>? = null,
    val usefulAddresses: List<UsefulAddress>? = null,
    val reportSummary: ReportSummary = ReportSummary(emptyList()),
    val previousReports: List<PreviousReportInfo>? = null,
    val profile: CustomerProfile? = null,
    val rental: List<RentalRecord>? = null,
    val scoreValue: Int? = null,
    val scoreVersionNumber: Int? = null,
    val fraudSearches: List<CreditSearch>? = null,
    val fraudAccounts: List<Account>? = null,
    val boostAttributes: BoostAttributes? = null
)
