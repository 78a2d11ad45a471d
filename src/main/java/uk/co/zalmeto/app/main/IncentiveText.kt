/*
 * Holds fixed strings bound as the incentive dialog's view model.
 */
package uk.co.zalmeto.app.main

class IncentiveText {
    val welcomeMessage = "We hope you enjoy our app as much as your HD movie!"
    val emailInstructions = "Keep an eye on your email - we\u2019ll send your personal HD movie rental download code within 3 working days."
}
