package unnamed;

public abstract class BaseViewModel extends ViewModelBase {}
