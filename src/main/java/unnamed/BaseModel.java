package unnamed;

@IntDefMarker
public abstract class BaseModel {
}
