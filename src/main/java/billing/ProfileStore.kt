package billing

interface ProfileStore
