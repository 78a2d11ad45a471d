package uk.co.zalmeto.corvettesdk.customerdetails.mapper

import uk.co.zalmeto.corvettesdk.Customers.Address
import uk.co.zalmeto.corvettesdk.Customers.Customer
import uk.co.zalmeto.corvettesdk.Customers.PhoneNumber
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomer
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomerAddress
import uk.co.zalmeto.corvettesdk.customerdetails.model.FullCustomerPhoneNumber
import uk.co.zalmeto.corvettesdk.utils.formatIsoDate

/**
 * Street falls back to an empty string when absent, while every other text field passes through as
 * null; the dates become ISO strings.
 */
fun mapAddress(fullCustomerAddress: FullCustomerAddress): Address = Address(
    subBuildingName = fullCustomerAddress.flat,
    buildingNumber = fullCustomerAddress.houseNumber,
    buildingName = fullCustomerAddress.houseName,
    street = fullCustomerAddress.street ?: "",
    postcode = fullCustomerAddress.postCode,
    city = fullCustomerAddress.city,
    county = fullCustomerAddress.county,
    country = fullCustomerAddress.country,
    district = fullCustomerAddress.district,
    movingInDate = fullCustomerAddress.fromDate.formatIsoDate(),
    movingOutDate = fullCustomerAddress.toDate.formatIsoDate()
)

/**
 * A null list maps to null, not to an empty list; an empty list stays empty.
 */
fun mapAddresses(list: List<FullCustomerAddress>?): List<Address>? =
    list?.map { mapAddress(it) }?.toMutableList()

fun mapPhoneNumber(fullCustomerPhoneNumber: FullCustomerPhoneNumber) =
    PhoneNumber(phoneNumber = fullCustomerPhoneNumber.phoneNumber)

/**
 * Same null handling as mapAddresses: null in gives null out.
 */
fun mapPhoneNumbers(list: List<FullCustomerPhoneNumber>?): List<PhoneNumber>? =
    list?.map { mapPhoneNumber(it) }?.toMutableList()

/**
 * Only id and personal fields reach Customer; moi and the other ids are dropped here.
 */
fun mapCustomer(fullCustomer: FullCustomer): Customer = Customer(
    id = fullCustomer.id.customerId,
    number = fullCustomer.id.customerNumber,
    title = fullCustomer.personal.title,
    firstName = fullCustomer.personal.firstName,
    lastName = fullCustomer.personal.lastName,
    dateOfBirth = fullCustomer.personal.dob,
    emailAddress = fullCustomer.personal.email,
    phoneNumbers = mapPhoneNumbers(fullCustomer.phoneNumbers),
    addresses = mapAddresses(fullCustomer.addresses),
    prospectId = fullCustomer.id.prospectId,
    gender = fullCustomer.personal.gender
)
