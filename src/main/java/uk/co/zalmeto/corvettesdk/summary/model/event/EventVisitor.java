/*
 * Declares one callback per concrete event class, seven in all; an implementation supplies the
 * handling for each kind of event in its matching method.
 */
package uk.co.zalmeto.corvettesdk.summary.model.event;

public interface EventVisitor {
    void visitCountyCourtJudgement(CountyCourtJudgementEvent event);
    void visitCreditSearch(CreditSearchEvent event);
    void visitScoreUpdate(ScoreUpdateEvent event);
    void visitNoScore(NoScoreEvent event);
    void visitScoreChange(ScoreChangeEvent event);
    void visitAddOrRemoveAccount(AddOrRemoveAccountEvent event);
    void visitPaymentHistoryChange(PaymentHistoryChangeEvent event);
}
