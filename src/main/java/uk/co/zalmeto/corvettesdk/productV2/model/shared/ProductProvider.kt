/*
 * Abstract product source: search yields a ProductServiceState, which callers then pass to
 * listProducts, fetchNextPage and countProducts, each returning an RxJava Single.
 */
package uk.co.zalmeto.corvettesdk.productV2.model.shared

import io.reactivex.Single

abstract class ProductProvider<T : Product> {
    abstract fun search(request: ProductSearchRequest): Single<ProductServiceState>

    abstract fun listProducts(
        state: ProductServiceState,
        filter: Filter,
        sortKey: SortKey
    ): Single<ProductResponse<T>>

    abstract fun fetchNextPage(state: ProductServiceState): Single<ProductResponse<T>>

    abstract fun countProducts(state: ProductServiceState, filter: Filter): Single<ProductCountResponse>
}
