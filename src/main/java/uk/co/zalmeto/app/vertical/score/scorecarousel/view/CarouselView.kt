package uk.co.zalmeto.app.vertical.score.scorecarousel.view

/**
 * Represents a View which will accept a list of items of type [T], and the container it embeds
 * and the individual items can be scrolled through.
 */
interface CarouselView<T> {

    /**
     * The listener receives the position of the clicked item.
     */
    fun setOnItemClickListener(listener: (Int) -> (Unit))

    fun setItems(items: List<T>)
}
