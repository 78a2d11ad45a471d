/*
 * Decides question visibility from display rules: registerQuestions stores each question's rules
 * and a reverse map from each referenced question to the questions whose rules read it. Evaluation
 * looks up those dependents and checks each one's rules against the answer map, comparing as
 * numbers when both values parse and as text otherwise. A question with no registered rules is
 * always visible.
 */
package uk.co.zalmeto.app.vertical.marketplace.search.form.manager

import uk.co.zalmeto.corvettesdk.forms.FormModel.ComparisonType
import uk.co.zalmeto.corvettesdk.forms.FormModel.DisplayRule
import uk.co.zalmeto.corvettesdk.forms.FormModel.DisplayRules
import uk.co.zalmeto.corvettesdk.forms.FormModel.MatchType
import uk.co.zalmeto.corvettesdk.forms.FormQuestion

class DisplayRulesEvaluator : DisplayRulesManager {
    val rulesById = LinkedHashMap<String, DisplayRules>()

    /**
     * Keyed by the question a rule reads; each list holds dependent ids once, in registration
     * order.
     */
    val dependentsByQuestion = LinkedHashMap<String, MutableList<String>>()

    /**
     * Null rules register nothing; registering the same question again replaces its rules but
     * leaves earlier dependent entries in place.
     */
    private fun registerRules(questionId: String, rules: DisplayRules?) {
        rules?.let { rul ->
            rul.rules.forEach { rule ->
                dependentsByQuestion.getOrPut(rule.questionId, { mutableListOf() }).also { list ->
                    if (!list.contains(questionId)) {
                        list.add(questionId)
                    }
                }
            }
            rulesById[questionId] = rul
        }
    }

    override fun registerQuestions(questions: List<FormQuestion>) {
        questions.forEach {
            registerRules(it.id, it.displayRules)
        }
    }

    override fun evaluateDependents(questionId: String, answers: HashMap<String, String>): Map<String, Boolean> {
        val results = mutableMapOf<String, Boolean>()
        dependentsByQuestion[questionId]?.let({ depIds ->
            results.putAll(evaluateObservers(depIds, answers))
        })
        return results
    }

    /**
     * Only questions present in answers are used as sources, and a dependent reached from several
     * sources is evaluated each time with the same result.
     */
    override fun evaluateAll(answers: HashMap<String, String>): Map<String, Boolean> {
        val results = mutableMapOf<String, Boolean>()
        answers.forEach {
            dependentsByQuestion[it.key]?.let({ depIds ->
                results.putAll(evaluateObservers(depIds, answers))
            })
        }
        return results
    }

    fun isQuestionVisible(questionId: String, answers: HashMap<String, String>): Boolean {
        return rulesById[questionId]?.let({ rules ->
            return matchesRules(answers, rules)
        }) ?: true
    }

    fun evaluateObservers(
        observerIds: List<String>,
        answers: HashMap<String, String>
    ): Map<String, Boolean> =
        observerIds.associateWith { isQuestionVisible(it, answers) }

    fun compareNumeric(
        rule: DisplayRule,
        actual: String
    ): Boolean? {
        // For example actual "10" against "9.5" with greaterThan gives true, and "10" equals
        // "10.0"; if either side fails to parse, null sends the caller to text comparison.
        val actualNum = actual.toDoubleOrNull()
        val expectedNum = rule.comparisonValue.toDoubleOrNull()
        return if (actualNum != null && expectedNum != null) {
            when (rule.comparisonRule) {
                ComparisonType.greaterThan -> actualNum > expectedNum
                ComparisonType.greaterThanOrEqual -> actualNum >= expectedNum
                ComparisonType.lessThan -> actualNum < expectedNum
                ComparisonType.lessThanOrEqual -> actualNum <= expectedNum
                ComparisonType.equal -> actualNum == expectedNum
                ComparisonType.notEqual -> actualNum != expectedNum
            }
        } else null
    }

    /**
     * Text comparison only supports equal and notEqual; every ordering rule is false for
     * non-numeric values.
     */
    fun compareString(rule: DisplayRule, actual: String): Boolean =
        when (rule.comparisonRule) {
            ComparisonType.equal -> actual == rule.comparisonValue
            ComparisonType.notEqual -> actual != rule.comparisonValue
            else -> false
        }

    fun matchesRules(answers: HashMap<String, String>, displayRules: DisplayRules): Boolean {
        // A rule whose source question has no answer counts as failed.
        val results = displayRules.rules.map { rule ->
            val actual = answers.get(rule.questionId) ?: return@map false
            compareNumeric(rule, actual) ?: compareString(rule, actual)
        }
        // With all, every rule must pass; with any, one is enough; an empty rule list passes under
        // all (0 >= 0) and fails under any (0 >= 1).
        return results.count { it } >= when (displayRules.matching) {
            MatchType.all -> displayRules.rules.size
            MatchType.any -> 1
        }
    }
}
