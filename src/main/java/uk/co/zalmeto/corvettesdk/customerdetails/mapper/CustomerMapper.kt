/*
 * Converts the full customer response model into the SDK's Customer, Address and PhoneNumber
 * types. mapCustomer copies ids and personal fields directly and passes the lists to
 * mapPhoneNumbers and mapAddresses, which map each element. Fields such as moi, tenantId,
 * idpRefId, iconRef and phxCustomerNumber are not carried over.
 */
package uk.co.zalmeto.corvettesdk.customerdetails.mapper

import uk.co.zalmeto.corvettesdk.Customers.Address
import uk.co.zalmeto.corvettesdk.Customers.Customer
import uk.co.zalmeto.corvettesdk.Customers.PhoneNumber
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomerAddress
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomerPhoneNumber
import uk.co.zalmeto.corvettesdk.utils.IsoDateUtils

/**
 * A null street becomes an empty string, and the other nullable parts pass through as they are.
 * Both dates go through IsoDateUtils.formatIsoDate.
 */
fun mapAddress(fullCustomerAddress: FullCustomerAddress): Address = Address(
    flat = fullCustomerAddress.flat,
    houseNumber = fullCustomerAddress.houseNumber,
    houseName = fullCustomerAddress.houseName,
    street = fullCustomerAddress.street ?: "",
    postCode = fullCustomerAddress.postCode,
    city = fullCustomerAddress.city,
    county = fullCustomerAddress.county,
    country = fullCustomerAddress.country,
    district = fullCustomerAddress.district,
    fromDate = IsoDateUtils.formatIsoDate(fullCustomerAddress.fromDate),
    toDate = IsoDateUtils.formatIsoDate(fullCustomerAddress.toDate)
)

/**
 * A null list gives null rather than an empty list, and an empty list gives an empty list. Any
 * other result is a new mutable list, separate from the input.
 */
fun mapAddresses(list: List<FullCustomerAddress>?): List<Address>? =
    list?.map { mapAddress(it) }?.toMutableList()

fun mapPhoneNumber(fullCustomerPhoneNumber: FullCustomerPhoneNumber) =
    PhoneNumber(phoneNumber = fullCustomerPhoneNumber.phoneNumber)

fun mapPhoneNumbers(list: List<FullCustomerPhoneNumber>?): List<PhoneNumber>? =
    list?.map { mapPhoneNumber(it) }?.toMutableList()

/**
 * Only customerId is non-null here, so customerNumber, prospectId and gender may reach Customer as
 * null.
 */
fun mapCustomer(fullCustomer: FullCustomer): Customer = Customer(
    customerId = fullCustomer.id.customerId,
    customerNumber = fullCustomer.id.customerNumber,
    title = fullCustomer.personal.title,
    firstName = fullCustomer.personal.firstName,
    lastName = fullCustomer.personal.lastName,
    dateOfBirth = fullCustomer.personal.dob,
    email = fullCustomer.personal.email,
    phoneNumbers = mapPhoneNumbers(fullCustomer.phoneNumbers),
    addresses = mapAddresses(fullCustomer.addresses),
    prospectId = fullCustomer.id.prospectId,
    gender = fullCustomer.personal.gender
)
