/*
 * Has no members; RepositoryDefinitions builds it as its kind 21.
 */
package app.download

class DownloadCoordinator
