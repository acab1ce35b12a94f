/*
 * Turns each network content value into a list of domain items and forwards that list to the
 * downstream collector. For every value, kind picks one mapping. Images and collections are
 * converted with the repository's mapper. Each branch emits a single list, which is empty when the
 * value is null.
 */
package app.feed.mapping

import app.artist3.ArtistItem
import app.serialization.BillingProductId as ProductId
import app.categories.filterByKind
import app.content.id.ArtistId
import app.content.id.CategoryId
import app.content.id.CategoryKind
import app.content.id.WallpaperCategory as CategoryModel
import app.content.id.CollectionCategoryKind
import app.content.id.FolderId
import app.content.id.PurchasableProductIds
import app.content.id.RemixId
import app.content.id.SingleCategoryKind
import app.content.id.WallpaperId
import app.feature.FeatureItem
import app.feed.render.formatId
import app.links.ArtistLinks
import app.network.model.NetworkContent
import kotlinx.coroutines.flow.FlowCollector

// kind selects what is mapped from the content: 0 artists, 1 folders, otherwise collections and their categories.
class FeedMapper (
	val downstream: FlowCollector<List<Any>>,
	val repository: ProtoWriter,
	val kind: Int,
) :
	FlowCollector<NetworkContent?> {
	override suspend fun emit(value: NetworkContent?) {
		when (kind) {
			0 -> {
				// filterByKind can return null. In that case collectionIds stays null and
				// singleCategory is null through the else branch.
				val result = if (value != null) {
					val mapper = repository.mapper
					value.artists.map { artistDto ->
						val categoryIds = artistDto.categoryIds
						val categories = categoryIds.map { categoryId ->
							CategoryId(categoryId)
						}
						val collectionIds = filterByKind(categories, CollectionCategoryKind)?.map { it.toCollectionId() }
						val singles = filterByKind(categories, SingleCategoryKind)
						val singleCategory = if (singles != null) {
							// An artist may carry at most one single-kind category. With two or
							// more, require throws IllegalArgumentException, and the whole
							// emission stops without emitting anything downstream.
							require(singles.size == 1 || singles.isEmpty()) {
								"Data error: Artist ${formatId(artistDto.id)} has multiple single categories (${categoryIds.size})"
							}
							// singleOrNull gives the only element, or null when the filtered list
							// is empty.
							singles.singleOrNull()
						} else {
							null
						}
						val links = artistDto.links
						ArtistItem(
							ArtistId(artistDto.id),
							artistDto.name,
							mapper.toImage(artistDto.image, artistDto.name),
							artistDto.backgroundImage?.let { mapper.toImage(it, artistDto.name) },
							categories,
							collectionIds,
							singleCategory,
							ArtistLinks(links.website, links.instagram, links.twitter, links.facebook, links.youtube, links.tiktok),
							artistDto.tags
						)
					}
				} else {
					emptyList()
				}
				downstream.emit(result)
			}

			1 -> {
				val result = if (value != null) {
					val mapper = repository.mapper
					// A folder with null remixIds gets an empty remix list, while its wallpaperIds
					// are always mapped.
					value.folders.map { folderDto ->
						FeatureItem(
							FolderId(folderDto.id),
							mapper.toImage(folderDto.image, folderDto.name),
							mapper.toImage(folderDto.coverImage, folderDto.name),
							folderDto.wallpaperIds.map { WallpaperId(it) },
							folderDto.remixIds?.map { RemixId(it) } ?: emptyList(),
							folderDto.name,
							folderDto.description
						)
					}
				} else {
					emptyList()
				}
				downstream.emit(result)
			}

			else -> {
				// Each category searches the collection list linearly by collectionId, and the
				// first collection with a matching id wins.
				val result = if (value != null) {
					val mapper = repository.mapper
					val collections = value.collections
					// Categories whose collection is missing from the content are left out.
					val categories = value.categories.mapNotNull { categoryDto ->
						val collection = collections.firstOrNull { it.id == categoryDto.collectionId }
						if (collection != null) {
							// The category kind key must match an entry in CategoryKind.all;
							// otherwise first throws NoSuchElementException and the emission
							// fails.
							CategoryModel(
								CategoryId(categoryDto.id),
								categoryDto.name,
								ArtistId(categoryDto.artistId),
								categoryDto.image.let { mapper.toImage(it, categoryDto.name) },
								CategoryKind.all.first { it.key == categoryDto.kind }.type,
								mapper.toCollection(collection),
								ArrayList(categoryDto.wallpaperIds.map { RemixId(it) }),
								categoryDto.tags,
								categoryDto.purchasableProductIds?.let { productIds ->
									val store = productIds.store
									PurchasableProductIds(
										ProductId.create(productIds.primaryId, store),
										ProductId.create(productIds.secondaryId, store),
										store
									)
								}
							)
						} else {
							null
						}
					}
					// All collections come first, followed by the categories that found their
					// collection. For example, 2 collections and 3 categories with one orphan give
					// a list of 4.
					collections.map { mapper.toCollection(it) } + categories
				} else {
					emptyList()
				}
				downstream.emit(result)
			}
		}
	}
}
