/*
 * Declares display-rule evaluation: questions are registered, then answers map to visibility flags
 * keyed by question id.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.manager

import uk.co.zalmeto.corvettesdk.forms.FormQuestion

interface DisplayRulesManager {
    fun registerQuestions(questions: List<FormQuestion>)
    fun evaluateDependents(questionId: String, answers: HashMap<String, String>): Map<String, Boolean>
    fun evaluateAll(answers: HashMap<String, String>): Map<String, Boolean>
}
